package org.andengine.opengl.c.c;

/**
 * Stand-in for the game engine's plain texture region.
 */
public class b extends d {

	public b(int width, int height) {
		super(width, height);
	}
}
