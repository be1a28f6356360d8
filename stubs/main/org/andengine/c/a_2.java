package org.andengine.c;

/**
 * Stand-in for the game engine's plain entity, which can't be had here.
 */
public class a_2 extends c_2 {

	public a_2() {
		this(0.0f, 0.0f);
	}

	public a_2(float x, float y) {
		super(x, y);
	}
}
