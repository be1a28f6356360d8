package org.andengine.opengl.c.c;

/**
 * Stand-in for the game engine's tiled texture region: an image cut into columns × rows tiles.
 */
public class f extends d {
	public final int tileCount;

	public f(int width, int height, int columns, int rows) {
		super(width, height);
		this.tileCount = columns * rows;
	}
}
