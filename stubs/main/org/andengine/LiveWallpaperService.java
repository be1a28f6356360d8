package org.andengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.c.a_2;

/**
 * Stand-in for the game engine's base live wallpaper service, which can't be had here. Its engine
 * renders nothing; it runs the lifecycle as the platform calls it: once the surface exists the
 * resources are created and, when their callback says so, the scene; showing the wallpaper
 * resumes it; offset changes are handed on; while visible, frames step about 30 times a second.
 */
public abstract class LiveWallpaperService extends WallpaperService {
	private static final long FRAME_MILLIS = 33;

	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferManager vertexBufferManager = new VertexBufferManager();
	private a_2 scene;
	private ParallaxBackground background;

	public TextureManager F() {
		return textureManager;
	}

	public VertexBufferManager E() {
		return vertexBufferManager;
	}

	public a_2 q() {
		return scene;
	}

	public ParallaxBackground t() {
		return background;
	}

	public abstract void onCreateResources(org.andengine.e.b onCreateResourcesCallback);

	protected abstract void onSceneCreated();

	protected abstract void onWallpaperShown();

	protected abstract void onWallpaperOffset(float xOffset);

	protected abstract void onFrame(float seconds);

	@Override
	public Engine onCreateEngine() {
		return new SceneEngine();
	}

	private class SceneEngine extends Engine implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private long lastFrame;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (scene == null) {
				onCreateResources(() -> {
					scene = new a_2();
					background = new ParallaxBackground();
					onSceneCreated();
				});
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			if (visible && scene != null) {
				onWallpaperShown();
				lastFrame = SystemClock.uptimeMillis();
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			if (scene != null) {
				onWallpaperOffset(xOffset);
			}
		}

		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onFrame((now - lastFrame) / 1000.0f);
			lastFrame = now;
			handler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			handler.removeCallbacks(this);
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			super.onDestroy();
		}
	}
}
