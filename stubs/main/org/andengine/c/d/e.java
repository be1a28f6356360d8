package org.andengine.c.d;

import org.andengine.VertexBufferManager;
import org.andengine.opengl.c.c.d;

/**
 * Stand-in for the game engine's sprite, an entity showing a texture region; nothing is drawn.
 */
public class e extends org.andengine.c.a_2 {

	public e(float x, float y, d region, VertexBufferManager vertexBufferManager) {
		super(x, y);
	}
}
