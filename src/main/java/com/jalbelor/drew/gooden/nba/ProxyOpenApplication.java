/*
 * Inherits all behaviour of WallpaperDialogActivity unchanged, under a separate class name.
 */
package com.jalbelor.drew.gooden.nba;

public class ProxyOpenApplication extends WallpaperDialogActivity {

}
