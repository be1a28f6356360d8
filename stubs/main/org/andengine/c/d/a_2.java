package org.andengine.c.d;

import org.andengine.VertexBufferManager;
import org.andengine.opengl.c.c.f;

/**
 * Stand-in for the game engine's tiled sprite: shows one tile of a tiled region; nothing is drawn.
 */
public class a_2 extends e {
	private final f region;
	private int tile;

	public a_2(float x, float y, f region, VertexBufferManager vertexBufferManager) {
		super(x, y, region, vertexBufferManager);
		this.region = region;
	}

	/** Sets the tile shown; a tile outside the region fails. */
	public void a(int tile) {
		if (tile < 0 || tile >= region.tileCount) {
			throw new IndexOutOfBoundsException("Tile " + tile + " of " + region.tileCount);
		}
		this.tile = tile;
	}

	public int getTile() {
		return tile;
	}
}
