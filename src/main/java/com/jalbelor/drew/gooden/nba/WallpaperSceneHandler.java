/*
 * Creates a SceneHandler for the engine and keeps the engine as a typed LiveWallpaperEngine
 * reference.
 */
package com.jalbelor.drew.gooden.nba;

import com.jalbelor.wallpaper.SceneHandler;

public class WallpaperSceneHandler extends SceneHandler {
	
	final LiveWallpaperEngine owner;
	
	protected WallpaperSceneHandler(LiveWallpaperEngine owner) {
		super(owner);
		this.owner = owner;
	}
}
