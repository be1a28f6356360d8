/*
 * Opens the settings screen and checks that it lists two preferences. It then checks which page
 * each preference, and the view after the list, opens. Finally it checks that a page with no
 * handler leaves the screen open. viewed pops the next started activity, asserts that it views a
 * page and returns the page's address.
 */
package com.jalbelor.drew.gooden.nba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalbelor.common.preference.IconPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static String viewed(ProxyWallpaperSettings activity) {
		// Returns null if nothing was started, so the next line throws when a click opens nothing.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	@Test
	public void listsBothPreferencesAndOpensTheirPages() {
		ProxyWallpaperSettings activity = Robolectric.buildActivity(ProxyWallpaperSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.getListView();

		assertEquals(2, list.getAdapter().getCount());
		assertEquals(IconPreference.class, list.getAdapter().getItem(0).getClass());
		// The first preference must be an IconPreference whose icon was loaded from its XML.
		assertNotNull(((Preference) list.getAdapter().getItem(0)).getIcon());
		assertEquals("rate_it_preference", ((Preference) list.getAdapter().getItem(1)).getKey());

		shadowOf(list).performItemClick(0);
		assertEquals("market://search?q=pub:examplestudio.example", viewed(activity));
		shadowOf(list).performItemClick(1);
		assertEquals("market://details?id=com.examplestudio.sample.player.nba", viewed(activity));
		((ViewGroup) list.getParent()).getChildAt(1).performClick();
		assertEquals("http://www.examplestudio.example", viewed(activity));

		// Without a store app the market pages can't open: the screen stays up.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(list).performItemClick(1);
		assertFalse(activity.isFinishing());
	}
}
