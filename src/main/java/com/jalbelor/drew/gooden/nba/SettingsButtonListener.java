/*
 * Forwards a click to the dialog activity's openWallpaperSettings, which starts the settings
 * screen and waits for a result.
 */
package com.jalbelor.drew.gooden.nba;

import android.view.View;

class SettingsButtonListener implements View.OnClickListener {
	
	final WallpaperDialogActivity activity;
	
	SettingsButtonListener(WallpaperDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.openWallpaperSettings();
	}

}
