package com.garlevel.horsegame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part, not a test: starts HorseMidlet from the manifest as a phone would, at 800x480
 * landscape, plays the steps given in -Dsteps and saves the screen after each as
 * target/screen-N.png. Steps: a number waits that many ms (the game's loop runs at real pace),
 * "tap:X,Y" taps, "drag:X1,Y1,X2,Y2" swipes, "back" presses the back key, "pause"/"resume" hide
 * and show the app, "yes"/"no" press a shown dialog's positive/negative button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLauncher {

	private ActivityController<HorseMidlet> game;

	@Test
	public void play() throws Exception {
		game = Robolectric.buildActivity(HorseMidlet.class).setup();
		String steps = System.getProperty("steps", "4000");
		int shot = 0;
		for (String step : steps.trim().split("\\s+")) {
			if (step.startsWith("tap:")) {
				int[] p = numbers(step);
				touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
				touch(MotionEvent.ACTION_UP, p[0], p[1]);
			} else if (step.startsWith("drag:")) {
				int[] p = numbers(step);
				touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
				for (int i = 1; i <= 5; i++) {
					touch(MotionEvent.ACTION_MOVE, p[0] + (p[2] - p[0]) * i / 5, p[1] + (p[3] - p[1]) * i / 5);
				}
				touch(MotionEvent.ACTION_UP, p[2], p[3]);
			} else if (step.equals("back")) {
				game.get().onBackPressed();
			} else if (step.equals("pause")) {
				game.pause();
			} else if (step.equals("resume")) {
				game.resume();
			} else if (step.equals("yes") || step.equals("no")) {
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(step.equals("yes")
						? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			} else {
				run(Long.parseLong(step));
			}
			run(HorseCanvas.FRAME_TIME);
			save(++shot);
			System.out.println("step " + shot + " '" + step + "': game state "
					+ HorseCanvas.getInstance().getGamestate() + ", engine state " + HorseEngine.getState()
					+ (game.get().isFinishing() ? ", game closed" : ""));
		}
	}

	private static int[] numbers(String step) {
		String[] parts = step.substring(step.indexOf(':') + 1).split(",");
		int[] p = new int[parts.length];
		for (int i = 0; i < p.length; i++) {
			p[i] = Integer.parseInt(parts[i]);
		}
		return p;
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		HorseCanvas.getInstance().dispatchTouchEvent(e);
		e.recycle();
		run(HorseCanvas.FRAME_TIME);
	}

	/** Runs the game's loop for ms, frame by frame at the real pace. */
	private static void run(long ms) {
		long start = System.currentTimeMillis();
		for (long t = 0; t < ms; t += HorseCanvas.FRAME_TIME) {
			ShadowLooper.idleMainLooper(HorseCanvas.FRAME_TIME, TimeUnit.MILLISECONDS);
			long wait = start + t + HorseCanvas.FRAME_TIME - System.currentTimeMillis();
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private static void save(int shot) throws Exception {
		HorseCanvas view = HorseCanvas.getInstance();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screen-" + shot + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getAbsolutePath());
	}
}
