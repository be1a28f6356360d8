package org.andengine.e;

/**
 * Stand-in for the game engine's callback that says the resources are ready.
 */
public interface b {
	void a();
}
