/*
 * Welcome dialog that schedules the polling alarm each time it is created. It then offers three
 * actions through click listeners: open the live wallpaper picker, open the settings screen, or
 * search the store. The picker and settings are started with request code 1, and onActivityResult
 * closes this activity when either returns. The button and text labels are chosen by the same
 * Jelly Bean version check that openWallpaperChooser uses, so they match the picker that opens.
 */
package com.jalbelor.drew.gooden.nba;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbelor.alarm.AlarmScheduler;

public class WallpaperDialogActivity extends FragmentActivity {
	String appName;

	public final void openWallpaperChooser() {
		final Intent intent = new Intent();
		// From Jelly Bean on, the picker can open straight at this app's wallpaper through
		// ProxyWallpaperService. Older versions only get the general chooser, so a long toast
		// names the app to pick.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, ProxyWallpaperService.class));
			startActivityForResult(intent, 1);
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivityForResult(intent, 1);
			Toast.makeText(this, "\n\nPlease select:\n\n" + this.appName + "\n\n", Toast.LENGTH_LONG).show();
		}
	}

	public final void openWallpaperSettings() {
		startActivityForResult(new Intent(this, ProxyWallpaperSettings.class), 1);
	}

	public final void openMarketPage() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:sample-studio.example"));
		// If no activity handles market links, the exception is swallowed and the click does
		// nothing.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result code for request 1, cancel included, ends the dialog.
		if (requestCode == 1) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The alarm is scheduled in every onCreate, before the layout is set up.
		AlarmScheduler.scheduleAlarm(getApplicationContext());

		// Stored for the toast that openWallpaperChooser shows on older versions.
		this.appName = getResources().getString(R.string.application_name);
		// requestWindowFeature must be called before setContentView. The icon drawable is set only
		// afterwards.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.welcome_dialog);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);

		Button wallpaperButton = findViewById(R.id.wallpaper_button);
		TextView wallpaperText = findViewById(R.id.wallpaper_text);
		Button settingsButton = findViewById(R.id.wallpaper_settings);
		ImageView moreImage = findViewById(R.id.wallpaper_imageMore);

		// These labels match the branch openWallpaperChooser takes on the same version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			wallpaperButton.setText(R.string.open_button);
			wallpaperText.setText(R.string.thx_open);
		} else {
			wallpaperButton.setText(R.string.select_button);
			wallpaperText.setText(R.string.thx_select);
		}

		wallpaperButton.setOnClickListener(new WallpaperButtonListener(this));
		settingsButton.setOnClickListener(new SettingsButtonListener(this));
		moreImage.setOnClickListener(new MarketButtonListener(this));
	}
}
