/*
 * On any broadcast it receives, asks AlarmScheduler to schedule the alarm again using the
 * receiving context.
 */
package com.jalbelor.drew.gooden.nba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalbelor.alarm.AlarmScheduler;

public class PollReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AlarmScheduler.scheduleAlarm(context);
	}

}
