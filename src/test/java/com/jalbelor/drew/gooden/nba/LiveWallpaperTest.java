/*
 * Drives the wallpaper service through the engine calls the platform makes, then reads the scene
 * through the service's getters. setWallpaper sends a sticky battery broadcast before creating the
 * service, so the level is already there when the wallpaper registers for battery changes. digit
 * walks the scene tree to a scoreboard sprite. shown joins the tiles of the given sprites, and -1
 * stands for a space.
 */
package com.jalbelor.drew.gooden.nba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.andengine.ParallaxEntity;
import org.andengine.c.c_2;
import org.andengine.c.d.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private ProxyWallpaperService service;
	private WallpaperService.Engine engine;

	private static Intent battery(int level) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100);
	}

	/** Sets the wallpaper as the platform does, on a device whose battery is at the level. */
	private void setWallpaper(int batteryLevel) {
		// Sticky, so a receiver registered later gets this intent at once.
		app.sendStickyBroadcast(battery(batteryLevel));
		service = Robolectric.setupService(ProxyWallpaperService.class);
		engine = service.onCreateEngine();
		// The surface callback creates the resources and the scene. Becoming visible then starts
		// the frame loop.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
	}

	/** The scoreboard's tiled sprites: clock 0-3, scores 4-7, gauge 8. */
	private a_2 digit(int index) {
		// Scene child 1, then its first child, holds the sprites. The cast throws if a child is
		// not a tiled sprite.
		return (a_2) service.q().getChild(1).getChild(0).getChild(index);
	}

	private String shown(int... indexes) {
		StringBuilder text = new StringBuilder();
		for (int index : indexes) {
			text.append(index < 0 ? " " : String.valueOf(digit(index).getTile()));
		}
		return text.toString();
	}

	private static String clock(Calendar time) {
		return String.format("%02d%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
	}

	private void assertClockShown(Calendar before) {
		String clock = shown(0, 1, 2, 3);
		// Either minute is accepted, because the clock may roll over between taking before and
		// checking the tiles.
		assertTrue(clock, clock.equals(clock(before)) || clock.equals(clock(Calendar.getInstance())));
	}

	@Test
	public void buildsTheSceneAndFollowsSwipesFramesAndShowing() {
		Calendar before = Calendar.getInstance();
		setWallpaper(50);

		// Six texture atlases are loaded. The scene's three top-level entities are also the three
		// parallax layers, in the same order.
		assertEquals(6, service.F().getLoaded().size());
		assertEquals(3, service.q().getChildCount());
		List<ParallaxEntity> layers = service.t().getLayers();
		assertEquals(3, layers.size());
		for (int i = 0; i < 3; i++) {
			assertSame(service.q().getChild(i), layers.get(i).getEntity());
		}
		assertClockShown(before);

		// The parallax value is xOffset × texture width: 0.625 × 1600 = 1000. Each layer's offset
		// is factor × 1000 modulo 1600. Java's % keeps the sign of the left operand, so a negative
		// factor gives a negative offset.
		engine.onOffsetsChanged(0.625f, 0.0f, 0.25f, 0.0f, 0, 0);
		float value = service.t().getParallaxValue();
		assertEquals(1000.0f, value, 0.001f);
		assertEquals(-400.0f, layers.get(0).getOffset(value), 0.001f);
		assertEquals(-100.0f, layers.get(1).getOffset(value), 0.001f);
		assertEquals(300.0f, layers.get(2).getOffset(value), 0.001f);

		c_2 player = service.q().getChild(2);
		// Moves the player to the origin. The 100 ms of frames is expected to put it back at (100,
		// 200).
		player.a_(0.0f, 0.0f);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(100.0f, player.getX(), 0.0f);
		assertEquals(200.0f, player.getY(), 0.0f);

		before = Calendar.getInstance();
		// Puts a wrong tile on the clock, then hides and shows the wallpaper. The test expects
		// showing it again to redraw the current time.
		digit(0).a(9);
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		assertClockShown(before);
	}

	@Test
	public void batteryLevelSetsTheScoresAndGaugeUntilDestroyed() {
		setWallpaper(37);
		// At level 37 the scores show 37 and 63, the rest of 100, and the gauge shows 37 / 10 = 3.
		// At 100 they show 99, 01 and a gauge of 10; at 0 they show 00, 99 and 0.
		assertEquals("37 63 3", shown(4, 5, -1, 6, 7, -1, 8));

		app.sendBroadcast(battery(100));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("99 01 10", shown(4, 5, -1, 6, 7, -1, 8));

		app.sendBroadcast(battery(0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("00 99 0", shown(4, 5, -1, 6, 7, -1, 8));

		service.onDestroy();
		// After onDestroy, no receiver for battery changes is left registered.
		assertTrue(shadowOf(app).getReceiversForIntent(battery(50)).isEmpty());
	}
}
