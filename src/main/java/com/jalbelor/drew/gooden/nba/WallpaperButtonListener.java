/*
 * Forwards a click to the dialog activity's openWallpaperChooser, which opens the system live
 * wallpaper picker.
 */
package com.jalbelor.drew.gooden.nba;

import android.view.View;

class WallpaperButtonListener implements View.OnClickListener {
	
	final WallpaperDialogActivity activity;
	
	WallpaperButtonListener(WallpaperDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.openWallpaperChooser();
	}
	
}
