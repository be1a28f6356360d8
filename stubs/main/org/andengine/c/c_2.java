package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's entity type, which can't be had here: a position and child
 * entities; nothing is drawn.
 */
public class c_2 {
	private final List<c_2> children = new ArrayList<c_2>();
	private float x;
	private float y;

	protected c_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Attaches a child. */
	public void b(c_2 child) {
		children.add(child);
	}

	/** Sets the position. */
	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Updates the children by the seconds elapsed. */
	public void c(float seconds) {
		for (c_2 child : children) {
			child.c(seconds);
		}
	}

	public c_2 getChild(int index) {
		return children.get(index);
	}

	public int getChildCount() {
		return children.size();
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
