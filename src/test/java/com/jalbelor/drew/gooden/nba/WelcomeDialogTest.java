/*
 * Checks the dialog the launcher opens: a floating window with a left icon that schedules the
 * daily poll as soon as it opens. Its buttons start the live wallpaper picker or the settings for
 * a result with request code 1, and any result finishes the dialog. Below API 16 the button opens
 * the chooser instead. The image opens a store search. open drives the activity through create,
 * start and resume.
 */
package com.jalbelor.drew.gooden.nba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelcomeDialogTest {

	private static ProxyOpenApplication open() {
		return Robolectric.buildActivity(ProxyOpenApplication.class).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherOpensDialogAndSchedulesDailyPoll() {
		long before = System.currentTimeMillis();
		ProxyOpenApplication activity = open();

		assertTrue(activity.getWindow().isFloating());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_LEFT_ICON));
		// With the test's default SDK the button and text use the open wording. The select wording
		// appears only in the API 15 test below.
		assertEquals(activity.getString(R.string.open_button), text(activity, R.id.wallpaper_button));
		assertEquals(activity.getString(R.string.thx_open), text(activity, R.id.wallpaper_text));

		AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(manager).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// Together with the next line, this bounds the trigger to one day after some moment while
		// the dialog opened.
		assertTrue(alarm.getTriggerAtMs() >= before + AlarmManager.INTERVAL_DAY);
		assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
		// The alarm's pending intent targets AlarmReceiver, which starts the download, as the boot
		// test in FeedPollTest shows.
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void wallpaperButtonOpensThisWallpaperAndItsResultClosesTheDialog() {
		ProxyOpenApplication activity = open();
		activity.findViewById(R.id.wallpaper_button).performClick();

		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
		// The picker is told which component to preview: this app's wallpaper service.
		assertEquals(new ComponentName(activity, ProxyWallpaperService.class),
				started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertEquals(1, started.requestCode);

		// RESULT_OK finishes the dialog. The settings test finishes it on RESULT_CANCELED, so any
		// result closes it.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void beforeApi16TheButtonOpensTheChooserAndNamesTheApp() {
		int sdk = Build.VERSION.SDK_INT;
		// Sets the static SDK_INT to 15 so version checks take the pre-16 path. The finally block
		// restores it so that later tests see the real value.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			ProxyOpenApplication activity = open();
			assertEquals(activity.getString(R.string.select_button), text(activity, R.id.wallpaper_button));
			assertEquals(activity.getString(R.string.thx_select), text(activity, R.id.wallpaper_text));

			activity.findViewById(R.id.wallpaper_button).performClick();
			IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started.intent.getAction());
			assertEquals(1, started.requestCode);
			// The chooser intent names no component, so a toast with the app's name is expected.
			assertTrue(ShadowToast.getTextOfLatestToast().contains(activity.getString(R.string.application_name)));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void settingsButtonOpensWallpaperSettingsAndItsResultClosesTheDialog() {
		ProxyOpenApplication activity = open();
		activity.findViewById(R.id.wallpaper_settings).performClick();

		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ProxyWallpaperSettings.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);

		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void imageOpensTheMarketSearch() {
		ProxyOpenApplication activity = open();
		activity.findViewById(R.id.wallpaper_imageMore).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://search?q=pub:sample-studio.example", started.getDataString());

		// Without a store app the search can't open: the dialog stays up.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.wallpaper_imageMore).performClick();
		assertFalse(activity.isFinishing());
	}
}
