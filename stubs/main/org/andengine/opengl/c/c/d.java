package org.andengine.opengl.c.c;

/**
 * Stand-in for the game engine's texture region type: the size of an image on an atlas.
 */
public class d {
	public final int width;
	public final int height;

	public d(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
