package org.andengine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's parallax background: keeps its layers and the parallax value;
 * nothing is drawn.
 */
public class ParallaxBackground {
	private final List<ParallaxEntity> layers = new ArrayList<ParallaxEntity>();
	private float parallaxValue;

	/** Adds a layer. */
	public void a(ParallaxEntity layer) {
		layers.add(layer);
	}

	public List<ParallaxEntity> getLayers() {
		return layers;
	}

	public float getParallaxValue() {
		return parallaxValue;
	}

	public void setParallaxValue(float parallaxValue) {
		this.parallaxValue = parallaxValue;
	}
}
