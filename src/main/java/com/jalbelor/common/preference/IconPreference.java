package com.jalbelor.common.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A preference shown with the icon its XML gives (android:icon).
 */
public class IconPreference extends Preference {

	public IconPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
