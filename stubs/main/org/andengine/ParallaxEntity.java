package org.andengine;

import org.andengine.c.c_2;

/**
 * Stand-in for a layer of the game engine's parallax background: an entity that a renderer
 * would draw shifted by the offset it gives for the background's parallax value.
 */
public interface ParallaxEntity {
	c_2 getEntity();

	float getOffset(float parallaxValue);
}
