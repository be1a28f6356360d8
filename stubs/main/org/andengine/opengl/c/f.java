package org.andengine.opengl.c;

/**
 * Stand-in for the game engine's texture options; nothing is drawn, so they carry nothing.
 */
public class f {
	public static final f b = new f();
	public static final f f = new f();
}
