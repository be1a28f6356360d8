package org.andengine;

import org.andengine.opengl.c.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's texture manager: keeps the atlases loaded on it.
 */
public class TextureManager {
	private final List<a_2> loaded = new ArrayList<a_2>();

	public void load(a_2 atlas) {
		loaded.add(atlas);
	}

	public List<a_2> getLoaded() {
		return loaded;
	}
}
