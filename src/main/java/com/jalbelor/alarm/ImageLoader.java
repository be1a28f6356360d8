package com.jalbelor.alarm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

	/**
	 * Downloads the image at the address and decodes it; null when either step fails.
	 */
	public static Bitmap loadBitmap(String address) {
		try (InputStream in = new URL(address).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}
}
