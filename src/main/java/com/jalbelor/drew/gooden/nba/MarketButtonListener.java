/*
 * Forwards a click on its view to the dialog activity's openMarketPage, which opens a store
 * search.
 */
package com.jalbelor.drew.gooden.nba;

import android.view.View;

class MarketButtonListener implements View.OnClickListener {
	
	final WallpaperDialogActivity activity;
	
	MarketButtonListener(WallpaperDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.openMarketPage();
	}
	
}
