/*
 * Reuses SettingsActivity unchanged. openWallpaperSettings in WallpaperDialogActivity starts this
 * class.
 */
package com.jalbelor.drew.gooden.nba;

public class ProxyWallpaperSettings extends SettingsActivity {

}
