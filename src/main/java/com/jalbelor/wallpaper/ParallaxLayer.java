package com.jalbelor.wallpaper;

import org.andengine.ParallaxEntity;
import org.andengine.c.c_2;

/**
 * One layer of the parallax background: its entity is shifted by factor × the parallax value,
 * wrapping at the background's width.
 */
public class ParallaxLayer implements ParallaxEntity {

	private final float factor;
	private final c_2 entity;
	private final WallpaperEngine engine;

	public ParallaxLayer(float factor, c_2 entity, WallpaperEngine engine) {
		this.factor = factor;
		this.entity = entity;
		this.engine = engine;
	}

	@Override
	public c_2 getEntity() {
		return entity;
	}

	@Override
	public float getOffset(float parallaxValue) {
		return (factor * parallaxValue) % engine.getTextureWidth();
	}
}
