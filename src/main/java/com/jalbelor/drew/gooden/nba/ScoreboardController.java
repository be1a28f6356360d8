/*
 * Builds and updates a scoreboard made of a backdrop image and nine sprites. Four blue digits show
 * the hour and minute, four yellow digits show the battery level as two scores, and one sprite
 * shows a battery gauge. loadTextures must run first, then buildScoreboard. That method creates
 * every sprite and rootEntity, which the clock, battery and move methods use, so calling those
 * earlier hits null fields. Each digit sprite is passed a value 0 to 9 and the gauge a value 0 to
 * 10.
 */
package com.jalbelor.drew.gooden.nba;

import java.util.Calendar;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.jalbelor.wallpaper.WallpaperEngine;

public class ScoreboardController {
	public static float marginX = 6.0f;
	public static float marginY = 6.0f;
	public static float digitSize = 30.0f;

	private final WallpaperEngine owner;

	private a_2 scoreboardTexture;
	private org.andengine.opengl.c.c.d scoreboardRegion;
	
	private c_2 rootEntity;
	private org.andengine.c.d.e scoreboardEntity;
	
	private a_2 blueDigitsTexture;
	private org.andengine.opengl.c.c.f blueDigitsRegion;
	
	private a_2 yellowDigitsTexture;
	private org.andengine.opengl.c.c.f yellowDigitsRegion;
	
	private a_2 batteryTexture;
	private org.andengine.opengl.c.c.f batteryRegion;

	private org.andengine.c.d.a_2 hourTensSprite;
	private org.andengine.c.d.a_2 hourOnesSprite;
	private org.andengine.c.d.a_2 minuteTensSprite;
	private org.andengine.c.d.a_2 minuteOnesSprite;
	private org.andengine.c.d.a_2 scoreTensSprite;
	private org.andengine.c.d.a_2 scoreOnesSprite;
	private org.andengine.c.d.a_2 opponentTensSprite;
	private org.andengine.c.d.a_2 opponentOnesSprite;
	private org.andengine.c.d.a_2 batterySprite;

	/**
	 * The constructor only stores the engine. Every load and sprite creation goes through owner
	 * later.
	 */
	public ScoreboardController(WallpaperEngine owner) {
		this.owner = owner;
	}

	// Returns the tens and ones digit of a two-digit value
	public static int[] splitDigits(int value, int max) {
		// For value 17 and max 24: rem = 17, tens = 17 / 10 = 1, ones = 17 % 10 = 7. The tens
		// digit comes from value itself, not rem, so both digits stay in 0 to 9 only while value
		// is below 100. Every caller here passes a value below its max, and every max is 100 or
		// less.
		int[] digits = new int[2];
		int rem = value % max;
		digits[0] = (value / 10);
		digits[1] = (rem % 10);
		return digits;
	}

	/**
	 * Reads the local time once per call. HOUR_OF_DAY runs 0 to 23, so 21:05 gives hour digits 2,1
	 * and minute digits 0,5.
	 */
	private void updateClock() {
		Calendar calendar = Calendar.getInstance();

		int[] hourDigits = splitDigits(calendar.get(Calendar.HOUR_OF_DAY), 24);
		hourTensSprite.a(hourDigits[0]);
		hourOnesSprite.a(hourDigits[1]);

		int[] minuteDigits = splitDigits(calendar.get(Calendar.MINUTE), 60);
		minuteTensSprite.a(minuteDigits[0]);
		minuteOnesSprite.a(minuteDigits[1]);
	}
	
	/**
	 * All four images follow the same sequence: create the holder, load the png from the owner's
	 * assets, then call i() on the holder. The digit images pass 10 and 1 as extra arguments, the
	 * battery image 11 and 1.
	 */
	public void loadTextures() {
		this.scoreboardTexture = new a_2(this.owner.F(), 422, 210, org.andengine.opengl.c.f.f); 
		this.scoreboardRegion = org.andengine.opengl.c.a.a.b.a(this.scoreboardTexture, this.owner, "scoreboard.png", 0, 0);
		this.scoreboardTexture.i();

		this.blueDigitsTexture = new a_2(this.owner.F(), 330, 66, org.andengine.opengl.c.f.b); 
		this.blueDigitsRegion = org.andengine.opengl.c.a.a.b.a(this.blueDigitsTexture, this.owner, "blue_digits.png", 0, 0, 10, 1);
		this.blueDigitsTexture.i();

		this.yellowDigitsTexture = new a_2(this.owner.F(), 420, 86, org.andengine.opengl.c.f.b); 
		this.yellowDigitsRegion = org.andengine.opengl.c.a.a.b.a(this.yellowDigitsTexture, this.owner, "yellow_digits.png", 0, 0, 10, 1);	
		this.yellowDigitsTexture.i();

		this.batteryTexture = new a_2(this.owner.F(), 1738, 24, org.andengine.opengl.c.f.b); 
		this.batteryRegion = org.andengine.opengl.c.a.a.b.a(this.batteryTexture, this.owner, "battery_level.png", 0, 0, 11, 1);
		this.batteryTexture.i();
	}
	
	/**
	 * Only rootEntity receives x and y. Every sprite gets fixed coordinates: hours at 139 and 172,
	 * minutes at 215 and 248, left score at 26 and 70, right score at 309 and 352, and the gauge
	 * at 131,148.
	 */
	public void buildScoreboard(float x, float y) {
		rootEntity = new org.andengine.c.a_2(x, y);

		hourTensSprite = new org.andengine.c.d.a_2(139.0f, 21.0f, blueDigitsRegion, owner.E());
		hourOnesSprite = new org.andengine.c.d.a_2(172.0f, 21.0f, blueDigitsRegion, owner.E());
		minuteTensSprite = new org.andengine.c.d.a_2(215.0f, 21.0f, blueDigitsRegion, owner.E());
		minuteOnesSprite = new org.andengine.c.d.a_2(248.0f, 21.0f, blueDigitsRegion, owner.E());
		
		scoreTensSprite = new org.andengine.c.d.a_2(26.0f, 57.0f, yellowDigitsRegion, owner.E());
		scoreOnesSprite = new org.andengine.c.d.a_2(70.0f, 57.0f, yellowDigitsRegion, owner.E());
		opponentTensSprite = new org.andengine.c.d.a_2(309.0f, 57.0f, yellowDigitsRegion, owner.E());
		opponentOnesSprite = new org.andengine.c.d.a_2(352.0f, 57.0f, yellowDigitsRegion, owner.E());

		batterySprite = new org.andengine.c.d.a_2(131.0f, 148.0f, batteryRegion, owner.E());
		
		rootEntity.b(hourTensSprite);
		rootEntity.b(hourOnesSprite);
		rootEntity.b(minuteTensSprite);
		rootEntity.b(minuteOnesSprite);

		rootEntity.b(scoreTensSprite);
		rootEntity.b(scoreOnesSprite);
		rootEntity.b(opponentTensSprite);
		rootEntity.b(opponentOnesSprite);
		rootEntity.b(batterySprite);
		
		// The backdrop sprite is created and passed to rootEntity.b after all nine digit and gauge
		// sprites.
		scoreboardEntity = new org.andengine.c.d.e(0.0f, 0.0f, scoreboardRegion, owner.E());
		rootEntity.b(scoreboardEntity);
	}
	
	/**
	 * Clamps the level to 0..100. The left score is capped at 99 to fit two digits, and the right
	 * score is the rest up to 100, capped at 99 too. Level 37 gives 37, 63 and gauge tile 3. Level
	 * 100 gives 99, 01 and tile 10; level 0 gives 00, 99 and tile 0.
	 */
	public void setBatteryLevel(int level) {
		int score = 99;
		if (level < 0) {
			level = 0;
		}
		if (level > 100) {
			level = 100;
		}
		if (level <= 99) {
			score = level;
		}
		
		int[] currentBattery = splitDigits(score, 100);
		scoreTensSprite.a(currentBattery[0]);
		scoreOnesSprite.a(currentBattery[1]);
		
		int[] remainingBattery = splitDigits(Math.min(100 - score, 99), 100);
		opponentTensSprite.a(remainingBattery[0]);
		opponentOnesSprite.a(remainingBattery[1]);
		
		// This uses the clamped level rather than score. Level 100 reaches value 10, while levels
		// 90 to 99 all give 9.
		batterySprite.a(level / 10);
	}
	
	/**
	 * Public entry to updateClock. LiveWallpaperEngine calls it after building the scoreboard and
	 * on every scene resume.
	 */
	public void refreshClock() {
		updateClock();
	}
	
	/**
	 * Needs buildScoreboard first, because rootEntity is null before it.
	 */
	public void moveScoreboard(float x, float y) {
		rootEntity.a_(x, y);
	}
	
	/**
	 * Returns null until buildScoreboard has run.
	 */
	public c_2 getRootEntity() {
		return rootEntity;
	}
}
