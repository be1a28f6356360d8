/*
 * Starts the app the way a launcher would and prints its first screen as text. The launcher
 * activity is found through the package manager; get(0) throws if the manifest declares none. The
 * activity is driven through create, start and resume. The title is printed in brackets, then
 * every shown, non-empty text in the view tree, parents before children.
 */
package com.jalbelor.drew.gooden.nba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the manifest's launcher activity as the launcher would and prints what its
 * screen shows. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ActivityInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
		intent.setClassName(launcher.packageName, launcher.name);
		// Class.forName loads the manifest's class name. asSubclass throws if that class is not an
		// Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println("[" + activity.getTitle() + "]");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is hidden, so text on hidden views is
		// skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		// Walks the children in index order, depth first, so texts print in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
