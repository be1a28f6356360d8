/*
 * Background service that handles each start request by downloading a feed from the URL in the
 * intent's data. FeedLoadTask parses the feed on a worker thread and calls back into isComplete
 * and showNotificationIfNew. A notification is posted only when the item has every required field,
 * its title is not yet stored in the data.db FeedDatabase, and its summary matches
 * FeedItem.SUMMARY_VALUE. Because a title is stored the first time it is checked, each title leads
 * to at most one notification.
 */
package com.jalbelor.drew.gooden.nba;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.jalbelor.data.db.FeedDatabase;
import com.jalbelor.feed.FeedItem;

import java.net.URL;

public class DataDownloadService extends Service {

	private FeedLoadTask loadTask;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// After a START_STICKY restart the intent is null, so nothing is downloaded until a
			// new start request arrives. A null or malformed data string makes new URL throw, and
			// the empty catch drops that request without a log entry.
			if (intent != null) {
				// Create feed URL
				URL url = new URL(intent.getDataString());
				// Downloading the feed requires network access.
				// Therefore we run this code in a worker thread, using AsyncTask.
				loadTask = new FeedLoadTask(this);
				loadTask.execute(url);
			}
		} catch (Exception e) {
		}
		
		return START_STICKY;
	}
	
	protected void showNotificationIfNew(FeedItem item, Bitmap bitmap) {
		// checkAndStore runs before the summary test and records the title even when that test
		// fails, so a title first seen with another summary never notifies later.
		if (!checkAndStore(item.getTitle()) && FeedItem.SUMMARY_VALUE.equalsIgnoreCase(item.getSummary())) {
			showNotification(item, bitmap);
		}
	}
	
	/**
	 * Price is the one field not checked here. It may be null, and then FeedLoadTask loads no
	 * bitmap.
	 */
	public boolean isComplete(FeedItem item) {
		return item.getTitle() != null 
				&& item.getSummary() != null 
				&& item.getDate() != null
				&& item.getAuthor() != null 
				&& item.getImageUrl() != null 
				&& item.getLink() != null;
	}
	
	protected boolean checkAndStore(String id) {
		try {
			// A new FeedDatabase on file data.db, version 1, is created on every call.
			FeedDatabase database = new FeedDatabase(this, "data.db", null, 1);
			
			boolean exists = database.exists(id);
			if (!exists) {
				database.insert(id);
			}
			return exists;
		} catch (SQLException e) {
			Log.e(toString(), "Error while getting database");
			// FeedLoadTask's Exception handler catches it, and the poll ends without a notification.
			throw e;
		}
	}
	
	/**
	 * The ticker shows the item's date, the title its author and the text its image URL field.
	 * Tapping opens the item link in a new task. Any exception from here to notify is swallowed,
	 * and then nothing is posted.
	 */
	protected void showNotification(FeedItem item, Bitmap bitmap) {
		try {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			
			Notification notification = new Notification(
					R.drawable.info_icon, 
					item.getDate(), 
					System.currentTimeMillis());
			
			Context context = getApplicationContext();
			PendingIntent contentIntent = PendingIntent.getActivity(
					this, 
					0, 
					new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 
					0);
	
			// Both values are added with |= so that defaults and flags already set stay on.
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(
					context, 
					item.getAuthor(), 
					item.getImageUrl(), 
					contentIntent);
			
			// Only a loaded bitmap changes the LED values and the layout views. Without one the
			// notification goes out with the layout set by setLatestEventInfo.
			if (bitmap != null) {
				notification.ledARGB = Color.RED;
				notification.ledOffMS = 300;
				notification.ledOnMS = 300;
				
				try {
					// Look up the view ids of the platform's default notification layout
					Class<?> clazz = Class.forName("com.android.internal.R$id");
					// On a reflection failure the notification is still posted, with the default
					// layout.
					int titleId = clazz.getField("title").getInt(clazz);
					int textId = clazz.getField("text").getInt(clazz);
					int imageId = clazz.getField("icon").getInt(clazz);
					
					notification.contentView.setImageViewBitmap(imageId, bitmap);
					notification.contentView.setTextViewText(titleId, item.getAuthor());
					notification.contentView.setTextViewText(textId, "\t" + item.getImageUrl());
				} catch (Exception e) {
					Log.e(toString(), "Error while setting the notification layout");
				}
			}
	
			// Because the id is always 1, each new notification replaces one still showing instead
			// of stacking.
			manager.notify(1, notification);
		} catch (Exception e) {
		}
	}
}
