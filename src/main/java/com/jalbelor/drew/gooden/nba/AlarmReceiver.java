/*
 * Reacts to any broadcast it receives by starting DataDownloadService, with a fixed feed URL as
 * the intent data for the service to download.
 */
package com.jalbelor.drew.gooden.nba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(context, DataDownloadService.class);
		service.setData(Uri.parse("http://www.sample-feed.example/data/data.xml"));
		context.startService(service);
	}

}
