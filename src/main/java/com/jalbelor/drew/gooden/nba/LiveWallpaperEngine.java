/*
 * Drives the animated wallpaper. It loads images for a background, a scoreboard and a player, puts
 * each in its own parallax layer, and on every tick or update passes fixed positions to the
 * scoreboard and player. onCreateResources must run before onCreateScene, since the scene uses the
 * background region and both controllers created there. updateWallpaper and resumeScene also need
 * those controllers to exist. The battery receiver is registered in onCreate and unregistered in
 * onDestroy. It writes batteryLevel and batteryScale into this engine and refreshes the
 * scoreboard's battery display.
 */
package com.jalbelor.drew.gooden.nba;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.jalbelor.wallpaper.ParallaxLayer;
import com.jalbelor.wallpaper.SceneHandler;
import com.jalbelor.wallpaper.WallpaperEngine;

public class LiveWallpaperEngine extends WallpaperEngine {

	private WallpaperSceneHandler sceneHandler;
	
	/**
	 * Package-visible so BatteryReceiver can check and update it. It is null until
	 * onCreateResources runs.
	 */
	ScoreboardController scoreboard = null;
	private PlayerController playerController;
	
	/**
	 * Both are written only by BatteryReceiver. They are 0 until the first broadcast and -1 if the
	 * broadcast lacks the extra.
	 */
	int batteryLevel;
	int batteryScale;
	
	/**
	 * The multiply comes first so integer division does not cut the result to 0. Level 45 of scale
	 * 100 gives 45, and level 3 of scale 4 gives 300 / 4 = 75. A scale of 0, the value before any
	 * broadcast, makes the division throw ArithmeticException.
	 */
	public int getBatteryPercent() {
		return 100 * this.batteryLevel / this.batteryScale;
	}

	/**
	 * Built with this engine as owner, so its onReceive writes the battery fields straight into
	 * this object.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	
	private a_2 backgroundTexture;
	private org.andengine.opengl.c.c.b backgroundRegion;
	private c_2 backgroundLayer;
	private org.andengine.c.d.e backgroundSprite;
	private c_2 scoreboardLayer;
	
	/**
	 * Shared by onTick and onUpdate. Each call passes 30,50 to moveScoreboard and 100,200 to
	 * moveTo, the same coordinates onCreateScene used to build them.
	 */
	protected void updateWallpaper(float time) {
		q().c(time);
		
		scoreboard.moveScoreboard(30, 50);
		playerController.moveTo(100, 200);
	}
	
	@Override
	public void onCreateResources(org.andengine.e.b onCreateResourcesCallback) {
		org.andengine.opengl.c.a.a.b.a("gfx/");
		
		// The width comes from getTextureWidth, 1600 here, so an override of that method changes
		// this size too.
		this.backgroundTexture = new a_2(F(), getTextureWidth(), 800, org.andengine.opengl.c.f.b);
		
		this.backgroundRegion = org.andengine.opengl.c.a.a.b.a(this.backgroundTexture, this, "parallax_layer_back.png", 0, 0);
		
		this.backgroundTexture.i();
		
		// Both controllers are created here rather than in onCreateScene, so they exist before the
		// scene is built and before BatteryReceiver can reach the scoreboard.
		scoreboard = new ScoreboardController(this);
		scoreboard.loadTextures();
		
		this.playerController = new PlayerController(this);
		this.playerController.loadTextures();
		
		// The callback is invoked only after every load above has finished.
		onCreateResourcesCallback.a();
	}
	
	@Override
	protected void onCreateScene() {
		this.backgroundLayer = new org.andengine.c.a_2();
		this.backgroundSprite = new org.andengine.c.d.e(0.0f, 0.0f, this.backgroundRegion, E());
		
		this.backgroundLayer.b(this.backgroundSprite);
		// Each layer gets its own parallax factor: getBackgroundParallaxFactor (-2.0) for the
		// background, -0.1 for the scoreboard and 0.3 for the player.
		t().a(new ParallaxLayer(this.getBackgroundParallaxFactor(), this.backgroundLayer, this));
		q().b(this.backgroundLayer);
		
		this.scoreboardLayer = new org.andengine.c.a_2();
		
		// buildScoreboard creates the digit sprites that refreshClock and setBatteryLevel write
		// to, so it must come before them.
		this.scoreboard.buildScoreboard(30.0f, 50.0f);
		this.scoreboard.refreshClock();
		// Shows the percentage from whatever values BatteryReceiver last stored.
		this.scoreboard.setBatteryLevel(getBatteryPercent());
		
		this.scoreboardLayer.b(scoreboard.getRootEntity());
		t().a(new ParallaxLayer(-0.1f, scoreboardLayer, this));
		q().b(scoreboardLayer);
		
		// placeSprite must come before getEntity, which returns null until then.
		this.playerController.placeSprite(100, 200);
		q().b(this.playerController.getEntity());
		t().a(new ParallaxLayer(0.3f, this.playerController.getEntity(), this));
	}
	
	@Override
	protected void onTick(float time)
	{
		updateWallpaper(time);
	}
	
	@Override
	protected void resumeScene() {
		super.resumeScene();
		
		// Clock digits are written only through refreshClock, in onCreateScene and here, not per
		// frame. They show the time of the last resume.
		scoreboard.refreshClock();
	}
	
	@Override
	protected void onUpdate(float time)
	{
		updateWallpaper(time);
	}
	
	@Override
	protected String getPreferencesName() {
		return "Drew Gooden NBALWPJalbelorPreferences";
	}
	
	@Override
	protected SceneHandler createSceneHandler() {
		this.sceneHandler = new WallpaperSceneHandler(this);
		return this.sceneHandler;
	}
	
	@Override
	public int getTextureWidth() {
		return 1600;
	}
	
	@Override
	public float getBackgroundParallaxFactor() {
		return -2.0f;
	}
	
	@Override
	protected float getStartOffset() {
		return 0.0f;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// This registration is paired with the unregister call in onDestroy on the same receiver
		// object.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	
	@Override
	public void onDestroy() {
		// Unregistering comes before super.onDestroy. Unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(batteryReceiver);
		
		super.onDestroy();
	}
}
