/*
 * Loads player.png with a 480 by 600 size and wraps it as a sprite inside its own entity, for
 * LiveWallpaperEngine to add to its scene and parallax layer. Calls must go loadTextures, then
 * placeSprite, then getEntity or moveTo, because each uses a field the previous step sets.
 */
package com.jalbelor.drew.gooden.nba;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.jalbelor.wallpaper.WallpaperEngine;

public class PlayerController {
	private final WallpaperEngine owner;
	
	private a_2 playerTexture;
	private org.andengine.opengl.c.c.d playerRegion;
	
	private c_2 playerEntity;
	private org.andengine.c.d.e playerSprite;
	
	public PlayerController(WallpaperEngine owner) {
		this.owner = owner;
	}
	
	public void loadTextures() {
		playerTexture = new a_2(this.owner.F(), 480, 600, org.andengine.opengl.c.f.b); 
		playerRegion = org.andengine.opengl.c.a.a.b.a(this.playerTexture, this.owner, "player.png", 0, 0);
		
		playerTexture.i();
	}
	
	public void placeSprite(float x, float y) {
		playerEntity = new org.andengine.c.a_2();
		// The entity receives the coordinates and the sprite sits at 0,0 in it. moveTo later
		// passes new coordinates to the same call.
		playerEntity.a_(x, y);

		playerSprite = new org.andengine.c.d.e(0.0f, 0.0f, playerRegion, owner.E());
		playerEntity.b(playerSprite);
	}
	
	public c_2 getEntity() {
		return playerEntity;
	}
	
	public void moveTo(float x, float y) {
		playerEntity.a_(x, y);
	}
	
}
