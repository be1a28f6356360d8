package com.jalbelor.wallpaper;

/**
 * Takes the wallpaper's frames and home-screen offsets: a swipe sets the parallax value, each
 * frame reaches the owner's update hook, and each full second its tick hook.
 */
public class SceneHandler {

	private final WallpaperEngine owner;
	private float secondsSinceTick;

	protected SceneHandler(WallpaperEngine owner) {
		this.owner = owner;
	}

	/**
	 * xOffset runs from 0 to 1 across the home screens; a whole swipe moves one background width.
	 */
	public void onOffsetChanged(float xOffset) {
		owner.t().setParallaxValue(xOffset * owner.getTextureWidth());
	}

	public void onFrame(float seconds) {
		owner.onUpdate(seconds);
		secondsSinceTick += seconds;
		if (secondsSinceTick >= 1.0f) {
			owner.onTick(secondsSinceTick);
			secondsSinceTick = 0.0f;
		}
	}
}
