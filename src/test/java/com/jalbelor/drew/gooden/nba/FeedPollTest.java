/*
 * Runs the download service against a local HTTP server that serves a feed built for each test,
 * then reads the notification it posts; it also checks the alarm scheduled at boot. serve starts
 * the server before each test and stop shuts it down after. poll publishes the feed page, routes
 * AsyncTask work to a paused executor, runs that work, drains the main looper and returns
 * notification 1. The tests expect a notification only for a new item that has the matching
 * summary and a link, and none for a repeat.
 */
package com.jalbelor.drew.gooden.nba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalbelor.feed.FeedItem;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedPollTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, byte[]> pages = new HashMap<String, byte[]>();
	private HttpServer server;
	private String address;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, read back into address below. A backlog of 0
		// uses the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = pages.get(exchange.getRequestURI().getPath());
			// An unknown path gets a 404 with length -1, which means no body. A known path gets a
			// 200 with the exact body length.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		address = "http://127.0.0.1:" + server.getAddress().getPort();
		// The path is relative to the working directory, so the tests must run from the module
		// root.
		pages.put("/image.png", Files.readAllBytes(Paths.get("src/main/res/drawable/info_icon.png")));
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static String feed(String title, String summary, String link) {
		// The tests expect the notification's ticker to come from date, its title from author, its
		// text from the imageUrl element and its icon from the image at the address in price.
		return "<feed><title>" + title + "</title><summary>" + summary + "</summary><date>Today</date>"
				+ "<author>The author</author><imageUrl>The text</imageUrl>"
				+ (link == null ? "" : "<link>" + link + "</link>") + "<price>PRICE</price></feed>";
	}

	/** Starts the service on the feed as AlarmReceiver does and returns notification 1, if any. */
	private Notification poll(String feed) {
		// PRICE becomes the server's image address, which is known only after serve has picked the
		// port.
		pages.put("/feed.xml", feed.replace("PRICE", address + "/image.png").getBytes(StandardCharsets.UTF_8));
		PausedExecutorService executor = new PausedExecutorService();
		// Background tasks wait in the paused executor until runAll, so each download finishes
		// before the main looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears the notification from an earlier poll, so a null result means this poll posted
		// nothing.
		manager.cancelAll();

		Intent intent = new Intent(app, DataDownloadService.class).setData(Uri.parse(address + "/feed.xml"));
		Robolectric.buildService(DataDownloadService.class, intent).create().startCommand(0, 1);
		executor.runAll();
		// Runs the main-thread work queued when the background task finished, which is where the
		// test expects the notification to appear.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(manager).getNotification(1);
	}

	@Test
	public void bootSchedulesTheDailyPollWhoseAlarmStartsTheDownload() throws Exception {
		long before = System.currentTimeMillis();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// Trigger time is at least one day after the boot broadcast.
		assertTrue(alarm.getTriggerAtMs() >= before + AlarmManager.INTERVAL_DAY);

		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(DataDownloadService.class.getName(), service.getComponent().getClassName());
		// The boot alarm carries a fixed feed address, not the local server's, so this test only
		// checks the service is started and downloads nothing.
		assertEquals("http://www.sample-feed.example/data/data.xml", service.getDataString());
	}

	@Test
	public void newMatchingItemIsNotifiedOnce() {
		Notification notification = poll(feed("First", FeedItem.SUMMARY_VALUE, "http://news.example/item"));
		assertNotNull(notification);
		assertEquals("Today", notification.tickerText.toString());
		assertEquals("The author", shadowOf(notification).getContentTitle().toString());
		assertEquals("The text", shadowOf(notification).getContentText().toString());
		Intent link = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://news.example/item", link.getDataString());

		// Looks up the platform's own icon view id. Applying contentView inflates the
		// notification's layout, so the test can check that a downloaded bitmap was set on it.
		int iconId = app.getResources().getIdentifier("icon", "id", "android");
		ImageView icon = notification.contentView.apply(app, new FrameLayout(app)).findViewById(iconId);
		assertTrue(icon.getDrawable() instanceof BitmapDrawable);

		// The same item polled a second time gives no notification, because it is remembered from
		// the first poll.
		assertNull(poll(feed("First", FeedItem.SUMMARY_VALUE, "http://news.example/item")));
	}

	@Test
	public void incompleteOrNonMatchingItemIsNotNotified() {
		assertNull(poll(feed("No link", FeedItem.SUMMARY_VALUE, null)));
		assertNull(poll(feed("Other summary", "other", "http://news.example/item")));

		// A database that can't open fails the poll without crashing the app.
		app.deleteDatabase("data.db");
		// A directory now sits at the database path, so SQLite can't open it. mkdirs returns true
		// only if it created the directory, which confirms the path was free.
		assertTrue(app.getDatabasePath("data.db").mkdirs());
		assertNull(poll(feed("Second", FeedItem.SUMMARY_VALUE, "http://news.example/item")));
	}
}
