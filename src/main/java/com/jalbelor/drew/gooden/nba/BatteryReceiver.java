/*
 * Copies level and scale from each battery broadcast into the owning wallpaper engine and, once a
 * scoreboard exists, redraws its battery display from the engine's percentage.
 */
package com.jalbelor.drew.gooden.nba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {
	
	final LiveWallpaperEngine owner;
	
	BatteryReceiver(LiveWallpaperEngine owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		owner.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		
		// The scoreboard is null until the engine's onCreateResources creates it, so earlier
		// broadcasts only store the raw values.
		if (owner.scoreboard != null) {
			owner.scoreboard.setBatteryLevel(owner.getBatteryPercent());
		}
	}	
	
}
