package com.garlevel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The jump and spear arcs, with the values Constant.port() gives on the 800x480 screen.
 */
public class ProjectileMotionTest {

	@Test
	public void horseJumpRisesItsHeightAndComesBackBelowTheLane() {
		// Horse: from the lane (420) straight up by HORSE_JUMP_HEIGHT 140 at HORSE_JUMP_SPEED 120.
		ProjectileMotion arc = new ProjectileMotion();
		arc.initFromHeight(75, 420, 140, 90);
		arc.setUpdateSpeed(120);
		int top = 420, steps = 0, lastY = 420;
		while (arc.getY() <= 420 || steps == 0) {
			arc.update();
			steps++;
			assertEquals(75, arc.getX());
			// Rising until the top, then falling: isOnHalf tells which half the step is on.
			if (arc.getY() != lastY) {
				assertEquals(arc.getY() > lastY, arc.isOnHalf());
			}
			assertEquals(420 - arc.getY(), arc.getCurrentHeight());
			top = Math.min(top, arc.getY());
			lastY = arc.getY();
			assertTrue("lands", steps < 40);
		}
		assertEquals(280, top);
		assertEquals(140, arc.getMaxHeight());
		// Horse.update snaps to the lane once the arc is below it: 17 steps, 0.68 s at 25 fps.
		assertEquals(17, steps);
		assertTrue(arc.getY() > 420);
	}

	@Test
	public void aNewArcStartsFromWhereItIsGiven() {
		// A second tap low in the arc (Horse: below HORSE_JUMP_POS) restarts from that height.
		ProjectileMotion arc = new ProjectileMotion();
		arc.initFromHeight(75, 415, 140, 90);
		arc.setUpdateSpeed(120);
		arc.update();
		assertFalse(arc.isOnHalf());
		assertTrue(arc.getCurrentHeight() > 0 && arc.getCurrentHeight() < 140 * 3 / 4);
	}

	@Test
	public void spearThrownAt135FliesLeftAndFallsPastItsStart() {
		ProjectileMotion arc = new ProjectileMotion();
		arc.initFromHeight(600, 330, 150, 135);
		arc.setUpdateSpeed(240);
		int lastX = 600;
		for (int i = 0; i < 20; i++) {
			arc.update();
			assertTrue(arc.getX() < lastX);
			lastX = arc.getX();
		}
		// Back at its start height after two rises of 2 * height to the left, then lower still.
		assertTrue(arc.getX() < 600 - 600);
		assertTrue(arc.getY() > 330 + 480);
	}
}
