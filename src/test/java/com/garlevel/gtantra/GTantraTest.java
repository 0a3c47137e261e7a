package com.garlevel.gtantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GTantraTest {

	private final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);

	private GTantra load(String file) {
		GTantra gTantra = new GTantra();
		gTantra.Load(GTantra.getFileByteData(file, RuntimeEnvironment.getApplication()), true);
		return gTantra;
	}

	/** Renders until the animation is over (at most 100 steps) and returns the frame ids shown. */
	private Set<Integer> playOnce(GAnim anim) {
		Set<Integer> shown = new HashSet<Integer>();
		for (int i = 0; i < 100 && !anim.isAnimationOver(); i++) {
			shown.add(anim.getCurrentFrame());
			anim.render(canvas, 400, 240, 0, false, null);
		}
		assertTrue(anim.isAnimationOver());
		return shown;
	}

	@Test
	public void horseStandsOnItsYAndDrawsThere() {
		GTantra horse = load("/horse.GT");
		assertEquals(-horse.getFrameHeight(4), horse.getFrameMinimumY(4));
		horse.DrawFrame(canvas, 4, 75, 420, 0);
		// a leg reaches the ground line, nothing is drawn below it
		int legs = 0;
		for (int x = 75; x < 75 + horse.getFrameWidth(4); x++) {
			legs += screen.getPixel(x, 418) != 0 ? 1 : 0;
			assertEquals(0, screen.getPixel(x, 421));
		}
		assertTrue(legs > 0);
	}

	@Test
	public void riderSitsInTheSaddleAndHoovesTouchTheGround() {
		GTantra horse = load("/horse.GT");
		GTantra cowboy = load("/cowboy.GT");
		int[] saddle = new int[4];
		int[] body = new int[4];
		int[] hooves = new int[4];
		horse.getCollisionRect(0, saddle, 0);
		horse.getCollisionRect(0, body, 1);
		horse.getCollisionRect(0, hooves, 2);
		// Hero stands at horseY - |saddle y| + |saddle h|: inside the horse's top, above its feet
		int heroFeet = -Math.abs(saddle[1]) + Math.abs(saddle[3]);
		assertTrue(heroFeet > horse.getFrameMinimumY(0) && heroFeet < -horse.getFrameHeight(0) / 2);
		assertTrue(heroFeet - cowboy.getFrameHeight(1) < horse.getFrameMinimumY(0));
		// the gap test reads the bottom of the hooves rect: the ground the horse stands on
		assertEquals(0, -Math.abs(hooves[1]) + Math.abs(hooves[3]));
		assertTrue(body[2] > 0 && body[3] > 0);
		// the horse jumps 140 px: its body then clears a bison
		GTantra hurdle = load("/hurdle.GT");
		assertTrue(140 + Math.abs(body[1]) - Math.abs(body[3]) > hurdle.getFrameHeight(0));
		// a frame without the rect gives zeros
		horse.getCollisionRect(24, saddle, 0);
		assertEquals(0, saddle[0] | saddle[1] | saddle[2] | saddle[3]);
	}

	@Test
	public void explosionReachesFrame25AndEnds() {
		GAnim explosion = new GAnim(load("/horse.GT"), 7);
		Set<Integer> shown = playOnce(explosion);
		assertTrue(explosion.getCurrentFrame() >= 25);
		assertTrue(shown.contains(25));
		// an ended animation stays on its last frame and over until reset
		int last = explosion.getCurrentFrame();
		explosion.render(canvas, 0, 0, 0, false, null);
		assertEquals(last, explosion.getCurrentFrame());
		explosion.reset();
		assertFalse(explosion.isAnimationOver());
		assertTrue(explosion.getCurrentFrame() < 25);
	}

	@Test
	public void gameWaitsEnd() {
		assertTrue(playOnce(new GAnim(load("/hurdle.GT"), 4)).contains(22));
		assertTrue(playOnce(new GAnim(load("/maya.GT"), 0)).contains(3));
		assertTrue(playOnce(new GAnim(load("/horse.GT"), 5)).size() > 1);
	}

	@Test
	public void loopingAnimationWraps() {
		GAnim run = new GAnim(load("/horse.GT"), 0);
		int first = run.getCurrentFrame();
		Set<Integer> shown = new HashSet<Integer>();
		for (int i = 0; i < 200; i++) {
			shown.add(run.getCurrentFrame());
			run.render(canvas, 75, 420, 0, true, null);
			assertFalse(run.isAnimationOver());
		}
		assertTrue(shown.size() > 1);
		run.reset();
		assertEquals(first, run.getCurrentFrame());
	}

	/** {minX, maxX, minY, maxY} of the drawn pixels. */
	private int[] inked() {
		int[] box = { 800, -1, 480, -1 };
		for (int y = 0; y < 480; y++) {
			for (int x = 0; x < 800; x++) {
				if (screen.getPixel(x, y) != 0) {
					box[0] = Math.min(box[0], x);
					box[1] = Math.max(box[1], x);
					box[2] = Math.min(box[2], y);
					box[3] = Math.max(box[3], y);
				}
			}
		}
		return box;
	}

	@Test
	public void anchor20CentresTextAndPagesWrapInTheirBox() {
		GFont font = new GFont(16);
		font.drawString(canvas, "Quick Play", 400, 100, 20, null);
		int[] box = inked();
		assertTrue(Math.abs(box[0] + box[1] - 800) <= 4);
		assertTrue(box[2] >= 96 && box[3] <= 104 + font.getFontHeight());
		screen.eraseColor(0);
		font.drawPage(canvas, "Tap the screen to make the horse jump over the hurdles", 100, 200, 150, 200, 257, null);
		box = inked();
		assertTrue(box[0] >= 96 && box[1] <= 254);
		assertTrue(box[3] - box[2] > 2 * font.getFontHeight());
	}
}
