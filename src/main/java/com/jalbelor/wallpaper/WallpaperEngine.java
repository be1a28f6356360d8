package com.jalbelor.wallpaper;

import android.content.SharedPreferences;

import org.andengine.LiveWallpaperService;

/**
 * Base of the app's live wallpapers: builds the scene through the subclass's hooks and hands the
 * frames and home-screen offsets to its scene handler.
 */
public abstract class WallpaperEngine extends LiveWallpaperService {

	private SceneHandler sceneHandler;

	/**
	 * The wallpaper's own preferences file, opened under getPreferencesName(); nothing reads it yet.
	 */
	protected SharedPreferences preferences;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences(getPreferencesName(), MODE_PRIVATE);
	}

	@Override
	protected void onSceneCreated() {
		sceneHandler = createSceneHandler();
		onCreateScene();
		t().setParallaxValue(getStartOffset());
	}

	@Override
	protected void onWallpaperShown() {
		resumeScene();
	}

	@Override
	protected void onWallpaperOffset(float xOffset) {
		sceneHandler.onOffsetChanged(xOffset);
	}

	@Override
	protected void onFrame(float seconds) {
		sceneHandler.onFrame(seconds);
	}

	/**
	 * Called each time the wallpaper shows again; the scene itself needs nothing restored.
	 */
	protected void resumeScene() {
	}

	protected abstract void onCreateScene();

	protected abstract void onTick(float time);

	protected abstract void onUpdate(float time);

	protected abstract String getPreferencesName();

	protected abstract SceneHandler createSceneHandler();

	/**
	 * The background's width, at which the parallax layers wrap.
	 */
	public abstract int getTextureWidth();

	public abstract float getBackgroundParallaxFactor();

	protected abstract float getStartOffset();
}
