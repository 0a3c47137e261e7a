/*
 * Plain JUnit tests, run without Robolectric, of static helpers in Util and Resources. Each helper
 * is pinned with worked inputs at its edges.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The layout rules Constant.port() and the touch and collision checks rest on.
 */
public class UtilTest {

	@Test
	public void scaleValueGrowsByPercent() {
		// The value grows by the percent: 30 + 30*150/100 = 75, 200 + 200 = 400, and 20 - 5 = 15.
		assertEquals(75, Util.getScaleValue(30, 150)); // HORSE_X_POS on 800 wide
		assertEquals(400, Util.getScaleValue(200, 100)); // PLATFORM_Y with hres
		assertEquals(10, Util.getScaleValue(10, 0));
		assertEquals(15, Util.getScaleValue(20, -25)); // screens below 320 wide shrink
	}

	@Test
	public void resDirectoryFollowsTheShorterSide() {
		// The 480x800 case gives hres, the same as 800x480.
		String[][] cases = { { "320", "240", "lres" }, { "480", "320", "mres" }, { "800", "480", "hres" },
				{ "480", "800", "hres" }, { "1280", "720", "xres" }, { "1920", "1080", "xhres" },
				{ "2560", "1440", "xlarges" } };
		for (String[] c : cases) {
			Resources.setResDirectory(Integer.parseInt(c[0]), Integer.parseInt(c[1]));
			assertEquals(c[0] + "x" + c[1], c[2], Resources.getResDirectory());
		}
		// The resource directory is static, so it is reset to the 800x480 layout for other tests.
		Resources.setResDirectory(800, 480);
	}

	@Test
	public void equalsIgnoreCaseToleratesNull() {
		assertTrue(Util.equalsIgnoreCase("Pause", "pause"));
		assertFalse(Util.equalsIgnoreCase(null, "end"));
		assertFalse(Util.equalsIgnoreCase("end", null));
		assertTrue(Util.equalsIgnoreCase(null, null));
	}

	@Test
	public void rectangleEdges() {
		// The rect is x, y, width, height. The left and top edges (10, 20) are inside, and 39, 59
		// is the last inside point.
		assertTrue(Util.isInRect(10, 20, 30, 40, 10, 20));
		assertTrue(Util.isInRect(10, 20, 30, 40, 39, 59));
		// The right edge x 40 (10 + 30) and the bottom edge y 60 (20 + 40) are outside.
		assertFalse(Util.isInRect(10, 20, 30, 40, 40, 30));
		assertFalse(Util.isInRect(10, 20, 30, 40, 20, 60));
		// A 1 px overlap at (9, 9) counts as a collision.
		assertTrue(Util.isRectCollision(0, 0, 10, 10, 9, 9, 10, 10));
		assertTrue(Util.isRectCollision(0, 0, 100, 100, 40, 40, 5, 5)); // one inside the other
		assertFalse(Util.isRectCollision(0, 0, 10, 10, 10, 0, 10, 10)); // edges only touch
		assertFalse(Util.isRectCollision(0, 0, 10, 10, 0, 11, 10, 10));
	}

	@Test
	public void randomNumberCoversBothEnds() {
		boolean[] seen = new boolean[3];
		// Across 300 draws, each of 4, 5 and 6 is expected, which shows both bounds are inclusive.
		for (int i = 0; i < 300; i++) {
			int n = Util.getRandomNumber(4, 6);
			assertTrue(n >= 4 && n <= 6);
			seen[n - 4] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2]);
		// Equal bounds give that single value.
		assertEquals(7, Util.getRandomNumber(7, 7));
	}
}
