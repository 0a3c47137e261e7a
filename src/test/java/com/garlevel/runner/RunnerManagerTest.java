package com.garlevel.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.customizeshape.Coins;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.Horse;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.horsegame.HorseMidlet;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.EmptyCustom;
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.runner.model.ShapeGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The level file scrolled through RunnerManager, inside the started game (so sizes, sprites and
 * Constant.port()'s scaling are the real ones).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RunnerManagerTest {

	private final RunnerManager manager = RunnerManager.getManager();
	private final List<AddedShape> entered = new ArrayList<AddedShape>();
	private final List<AddedShape> hit = new ArrayList<AddedShape>();
	private int levelsOver;
	/** HorseEngine's runner box: horse.GT frame 0's static rect (1) at the horse's place. */
	private final int[] box = new int[4];

	@Before
	public void startGame() {
		// Once: the game's statics outlive a test, and a second start would port the layout again.
		if (HorseEngine.getInstance() == null) {
			Robolectric.buildActivity(HorseMidlet.class).setup();
			ShadowLooper.idleMainLooper();
		}
		assertEquals(420, Constant.HORSE_Y_POS);
		Horse.horseGtantraObj.getCollisionRect(0, box, 1);
		manager.setListener(new RunnerListener() {
			public void levelOver() {
				levelsOver++;
			}

			public void shapeCollisionOcurrent(AddedShape addedShape) {
				hit.add(addedShape);
			}

			public void shapeEnteredInScreen(AddedShape addedShape) {
				entered.add(addedShape);
			}

			public void shapeRemovedFromScreen(AddedShape addedShape) {
			}
		});
	}

	private InputStream levelFile() throws Exception {
		return RuntimeEnvironment.getApplication().getAssets().open("level.rd");
	}

	private static int count(List<AddedShape> shapes, String userData) {
		int n = 0;
		for (AddedShape s : shapes) {
			if (userData == null ? s.getShape() instanceof Coins : userData.equals(s.getShape().getUserData())) {
				n++;
			}
		}
		return n;
	}

	/** Scrolls with the camera at camX, with the horse's box or none. */
	private void scroll(int camX, boolean player) {
		manager.update(camX, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, Constant.HORSE_X_POS + Math.abs(box[0]),
				Constant.HORSE_Y_POS - Math.abs(box[1]), player ? Math.abs(box[2]) : 0, Math.abs(box[3]));
	}

	@Test
	public void fortyLevelsWithTheirCoinsTrophiesAndEnd() throws Exception {
		int[] trophies = { 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 5 };
		for (int level = 0; level < 40; level++) {
			entered.clear();
			levelsOver = 0;
			manager.loadLevel(level, levelFile());
			for (int x = 0; levelsOver == 0; x += 400) {
				scroll(x, false);
				assertTrue(x < 200000);
			}
			// HorseEngine counts 10 coins in the first level and 50 in the others.
			assertEquals(level == 0 ? 10 : 50, count(entered, null));
			assertEquals(trophies[Math.min(level, 25)], count(entered, "tropy_icon"));
			assertEquals(1, count(entered, "end"));
		}
	}

	@Test
	public void reachingTheEndMarkerCompletesTheLevel() throws Exception {
		HorseEngine.getInstance().hero.init();
		manager.loadLevel(0, levelFile());
		AddedShape end = null;
		for (int x = 0; levelsOver == 0; x += Constant.GAME_SPEED) {
			scroll(x, true);
			if (end == null && count(hit, "end") == 1) {
				end = hit.get(hit.size() - 1);
				assertEquals(Constant.END_SHAPE_ID, end.getShape().getId());
			}
		}
		assertNotNull(end);
		assertEquals(1, levelsOver);
		HorseEngine.getInstance().shapeCollisionOcurrent(end);
		assertEquals(2, HorseEngine.getState());
	}

	/** Level 1's gap: the horse running into it falls in; jumping it clears it. */
	@Test
	public void horseFallsIntoAGapUnlessItJumpsIt() throws Exception {
		Horse horse = Horse.getInstance();
		int[] p = horse.patchesCollsion;
		Horse.horseGtantraObj.getCollisionRect(0, p, 2);
		// RectangleShape's gap test: the horse's middle point on its lane.
		int middle = Constant.HORSE_X_POS + Math.abs(p[0]) + Math.abs(p[2]) / 2;
		for (boolean jump : new boolean[] { false, true }) {
			horse.init();
			entered.clear();
			manager.loadLevel(0, levelFile());
			AddedShape gap = null, fell = null;
			boolean jumped = false;
			for (int x = 0; fell == null && (gap == null || gap.getX() + 100 > x || Horse.getHorseState() == 0); x += Constant.GAME_SPEED) {
				horse.update();
				hit.clear();
				scroll(x, true);
				for (AddedShape s : entered) {
					gap = s.getShape() instanceof RectangleShape ? s : gap;
				}
				if (jump && !jumped && gap != null && gap.getX() - x < middle + 130) {
					// Taken off 130 px before the gap, the horse's middle lands past it.
					horse.handlePointerPressed(400, 100);
					jumped = true;
				}
				if (gap != null && hit.contains(gap)) {
					fell = gap;
					assertTrue(gap.getX() - x <= middle && middle <= gap.getX() - x + 100);
				}
			}
			assertEquals("rectangle", gap.getShape().getUserData());
			assertEquals(jump, fell == null);
			assertEquals(Constant.HORSE_Y_POS, horse.horseYPos());
		}
	}

	private static AddedShape placed(int id, int x) {
		EmptyCustom shape = new EmptyCustom();
		shape.setId(id);
		AddedShape placed = new AddedShape();
		placed.setShape(shape);
		placed.setX(x);
		return placed;
	}

	/**
	 * With the camera far along, a barrier (18) is the closest unless a static shape (a hurdle,
	 * 9) lies between the horse and it on screen; a group's member stands at the group's x plus
	 * its own.
	 */
	@Test
	public void onlyAStaticShapeAheadOfTheHorseHidesTheBarrier() {
		int camX = 20000;
		manager.getOnScreenObjects().clear();
		manager.checkAddionalCollision(camX, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, 0, 0, 0, 0);
		HorseEngine.getInstance().hero.setRoundAnim(false);
		AddedShape hurdle = placed(9, camX + Constant.HORSE_X_POS - 40);
		manager.getOnScreenObjects().add(placed(18, camX + 600));
		manager.getOnScreenObjects().add(hurdle);
		assertTrue(manager.isShapeClosest(18, Constant.HORSE_X_POS, 10));
		hurdle.setX(camX + 300);
		assertFalse(manager.isShapeClosest(18, Constant.HORSE_X_POS, 10));

		manager.getOnScreenObjects().remove(hurdle);
		ShapeGroup group = new ShapeGroup();
		group.addShape(placed(9, 200));
		AddedShape grouped = placed(0, camX + 100);
		grouped.setShape(group);
		manager.getOnScreenObjects().add(grouped);
		assertFalse(manager.isShapeClosest(18, Constant.HORSE_X_POS, 10));
	}

	@Test
	public void quickPlayNeverRunsOut() throws Exception {
		manager.loadQuickPlayLevel(levelFile(), Constant.END_SHAPE_ID);
		// 300000 px is several levels long; shapes keep coming, the end markers left out.
		for (int x = 0, lastEntry = 0; x < 300000; x += 400) {
			int before = entered.size();
			scroll(x, false);
			lastEntry = entered.size() > before ? x : lastEntry;
			assertTrue(x - lastEntry <= 2000);
		}
		assertEquals(0, count(entered, "end"));
		assertEquals(0, levelsOver);
	}
}
