package com.garlevel.horsegame;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Plays the running game for the tests: frames of its loop, taps on the canvas, and plays that
 * wait for an engine state.
 */
public final class GamePlayer {

	private GamePlayer() {
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowLooper.idleMainLooper(HorseCanvas.FRAME_TIME, TimeUnit.MILLISECONDS);
		}
	}

	/** Runs frames, at most max, until the engine reaches the state; taps nothing. */
	public static void framesUntil(int engineState, int max) {
		for (int i = 0; i < max && HorseEngine.getState() != engineState; i++) {
			frames(1);
		}
	}

	/** A press and a release at (x, y), then one frame. */
	public static void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
			HorseCanvas.getInstance().dispatchTouchEvent(e);
			e.recycle();
		}
		frames(1);
	}

	/**
	 * Runs frames until the engine reaches the state, tapping the help screens away and jumping
	 * every jumpEvery frames (0: never).
	 */
	public static void playUntil(int engineState, int jumpEvery) {
		for (int i = 0; i < 4000 && HorseEngine.getState() != engineState; i++) {
			frames(1);
			if (HorseEngine.getState() == 5 || jumpEvery > 0 && i % jumpEvery == 0) {
				tap(400, 300);
			}
		}
		assertEquals(engineState, HorseEngine.getState());
	}
}
