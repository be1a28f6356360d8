/*
 * Reuses LiveWallpaperEngine unchanged. The live wallpaper intent in WallpaperDialogActivity names
 * this class.
 */
package com.jalbelor.drew.gooden.nba;

public class ProxyWallpaperService extends LiveWallpaperEngine {

}
