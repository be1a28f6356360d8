package org.andengine.opengl.c.a.a;

import org.andengine.TextureManager;
import org.andengine.opengl.c.f;

/**
 * Stand-in for the game engine's texture atlas, made on a texture manager.
 */
public class a_2 {
	private final TextureManager textureManager;

	public a_2(TextureManager textureManager, int width, int height, f options) {
		this.textureManager = textureManager;
	}

	/** Loads the atlas. */
	public void i() {
		textureManager.load(this);
	}
}
