package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.c.c.f;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the game engine's texture region factory: reads each image's size from the
 * context's assets under the base path; a missing file fails.
 */
public class b {
	private static String basePath = "";

	/** Sets the asset base path. */
	public static void a(String path) {
		basePath = path;
	}

	public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String file, int x, int y) {
		BitmapFactory.Options size = readSize(context, file);
		return new org.andengine.opengl.c.c.b(size.outWidth, size.outHeight);
	}

	public static f a(a_2 atlas, Context context, String file, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readSize(context, file);
		return new f(size.outWidth, size.outHeight, columns, rows);
	}

	private static BitmapFactory.Options readSize(Context context, String file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(basePath + file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalStateException("No texture " + basePath + file, e);
		}
		return options;
	}
}
