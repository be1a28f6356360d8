/*
 * Schedules an alarm that wakes the device and broadcasts to AlarmReceiver once a day, by
 * wall-clock time, first firing one day after the call.
 */
package com.jalbelor.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalbelor.drew.gooden.nba.AlarmReceiver;

import java.util.Calendar;

public class AlarmScheduler {
	
	public static long dayMillis = AlarmManager.INTERVAL_DAY;
	
	public static void scheduleAlarm(Context context) {
		
		Intent intent = new Intent(context, AlarmReceiver.class);
		// Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse the same
		// PendingIntent, so setRepeating replaces the earlier alarm instead of adding a second
		// one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		
		// first alarm one interval from now
		long firstTime = Calendar.getInstance().getTimeInMillis();
		firstTime += AlarmScheduler.dayMillis;
		
		// schedule the alarm to repeat once per interval
		manager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, AlarmScheduler.dayMillis, pendingIntent);		        						
	}
}
