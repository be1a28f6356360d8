package org.andengine;

/**
 * Stand-in for the game engine's vertex buffer manager, which sprites are made with; nothing is
 * drawn, so it holds nothing.
 */
public class VertexBufferManager {
}
