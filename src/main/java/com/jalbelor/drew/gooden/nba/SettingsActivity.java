/*
 * Shows a preference screen inflated from R.xml.preferences and stored in a named
 * shared-preferences file, with R.layout.settings as the content view. In onCreate, two
 * preferences found by key register this activity as their click listener. onPreferenceClick
 * matches the key case-insensitively and opens a store URI through openUrl, and openWebPage opens
 * a web address the same way.
 */
package com.jalbelor.drew.gooden.nba;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalbelor.common.preference.IconPreference;

public class SettingsActivity extends PreferenceActivity implements 
	OnPreferenceClickListener, OnClickListener {

	private PreferenceManager preferenceManager;
	private IconPreference moreWallpapersPreference;
	private Preference rateItPreference;
	
	/**
	 * Does nothing when no installed app handles the URI, such as market: links on a device
	 * without a store.
	 */
	private void openUrl(String urlString) {

		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(urlString));
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
		}
	}
	
	@Override
	public void onClick(View v) {	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must come before addPreferencesFromResource so the inflated preferences read and
		// write this named file rather than the default one.
		this.getPreferenceManager().setSharedPreferencesName("Sample Player NBALWPExampleStudioPreferences");
		addPreferencesFromResource(R.xml.preferences);
		
		preferenceManager = getPreferenceManager();
		
		// A missing key returns null and fails at the next line, and the cast fails if the XML
		// entry is not an IconPreference.
		moreWallpapersPreference = (IconPreference)preferenceManager.findPreference("more_live wallpapers_preference");
		moreWallpapersPreference.setOnPreferenceClickListener(this);
		
		rateItPreference = preferenceManager.findPreference("rate_it_preference");
		rateItPreference.setOnPreferenceClickListener(this);
		
		setContentView(R.layout.settings);
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		if (preference.getKey().compareToIgnoreCase("more_live wallpapers_preference") == 0) {
			openUrl("market://search?q=pub:examplestudio.example");
		}
		
		if (preference.getKey().compareToIgnoreCase("rate_it_preference") == 0) {
			openUrl("market://details?id=com.examplestudio.sample.player.nba");
		}
		
		// Returning false reports the click as unhandled, so the preference's default click
		// handling still runs.
		return false;
	}

	public void openWebPage(View v) {
		
		openUrl("http://www.examplestudio.example");
	}
}
