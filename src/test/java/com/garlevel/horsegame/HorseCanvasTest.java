/*
 * Drives the whole game through a HorseMidlet activity built by Robolectric, moving its main
 * looper one frame time per frame via GamePlayer and tapping canvas coordinates to go from screen
 * to screen. Each test starts from start, which limits the challenge gallery to one unlocked level
 * before the activity is built. The tests then read the canvas state and the HorseEngine state and
 * statics to check each step. Several tests set HorseEngine's static flags and scores first, so
 * the path a run takes does not depend on earlier values.
 */
package com.garlevel.horsegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.garlevel.horsegame.GamePlayer.frames;
import static com.garlevel.horsegame.GamePlayer.framesUntil;
import static com.garlevel.horsegame.GamePlayer.playUntil;
import static com.garlevel.horsegame.GamePlayer.tap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.garlevel.helper.RmsDataStore;
import com.garlevel.helper.Spear;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.ui.GallaryScreen;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * The game's screens from start to exit, played through HorseMidlet at 800x480 with taps where
 * the screens draw their rows and keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HorseCanvasTest {

	private ActivityController<HorseMidlet> game;

	@Before
	public void start() {
		// MAX_UNLOCAKED_CHALLANGES is static, so it is set again before each activity is built.
		// The gallery test relies on only level 1 being open, and the level-end test checks that
		// the count rises to 2.
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 1;
		game = Robolectric.buildActivity(HorseMidlet.class).setup();
	}

	/**
	 * This is the canvas screen state, separate from HorseEngine.getState(), which holds the
	 * in-run engine state.
	 */
	private static int state() {
		return HorseCanvas.getInstance().getGamestate();
	}

	private void toMenu() {
		// Sixty frames cover the splash timings checked in opensToTheSplashThenTheMainMenu, so
		// state 2 is up by then.
		frames(60);
		assertEquals(2, state());
	}

	private void quickPlay() {
		toMenu();
		// This taps the Quick Play row. playUntil then runs without jumping until engine state 0,
		// tapping away any help screen (engine state 5) on the way, and the canvas must be in
		// state 7.
		tap(400, 83);
		playUntil(0, 0);
		assertEquals(7, state());
	}

	private void exitAnswered() {
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// The negative button is pressed, and the looper is idled so its click handler runs; the
		// activity finishing shows that this answer closes the game.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void opensToTheSplashThenTheMainMenu() {
		// Five frames still show state 0, fifteen are past the first switch, and sixty reach state
		// 2.
		frames(5);
		assertEquals(0, state());
		frames(10);
		assertEquals(1, state());
		frames(45);
		assertEquals(2, state());
	}

	@Test
	public void quickPlayScoresLosesLivesOnHitsAndItsGameOverRetriesOrGoesHome() {
		// The best is zeroed so the check after the run proves that this run raised it.
		HorseEngine.quickplayHighScore = 0;
		quickPlay();
		playUntil(4, 0);
		assertTrue(HorseEngine.quickplayHighScore > 0);
		// Runs are drawn at random; a run may end in a gap before any hit, so Retry until one
		// loses a heart first.
		for (int run = 1; HorseEngine.SAVED_HEART == 3; run++) {
			// Retries are capped, so an unlucky string of runs fails the test instead of looping
			// forever.
			assertTrue(run < 20);
			frames(30);
			// The Retry key puts the engine in state 1 at once; the two playUntil calls then wait
			// for the run to start (0) and to end (4).
			tap(757, 437);
			assertEquals(1, HorseEngine.getState());
			playUntil(0, 0);
			playUntil(4, 0);
		}
		frames(30);
		// A tap at the bottom left of the game-over screen; two frames later the canvas is back in
		// state 2.
		tap(40, 440);
		frames(2);
		assertEquals(2, state());
	}

	/** Quick Play until the Horse Jump help (engine state 5) shows, and a tap that closes it. */
	private void quickPlayPastTheHorseJumpHelp() {
		toMenu();
		tap(400, 83);
		// Unlike playUntil, framesUntil taps nothing, so the engine stays in help state 5 for the
		// help-type check, and only the last tap closes it.
		framesUntil(5, 200);
		assertEquals(0, HorseEngine.getInstance().dimentions.getHelpType());
		tap(400, 300);
	}

	@Test
	public void onAFreshInstallTheFirstJumpAfterTheHorseJumpHelpShowsTheHeroJumpHelpOnce() {
		HorseEngine.isHorseJump = false;
		HorseEngine.isHeroJumpHelp = false;
		quickPlayPastTheHorseJumpHelp();
		// This tap is the first jump after the help; within 20 frames it must put the engine back
		// in state 5, now with help type 1.
		tap(400, 300);
		framesUntil(5, 20);
		assertEquals(5, HorseEngine.getState());
		assertEquals(1, HorseEngine.getInstance().dimentions.getHelpType());
		tap(400, 300);
		assertEquals(0, HorseEngine.getState());
		playUntil(4, 0);
		// A relaunch reads the flag back from storage.
		HorseEngine.isHeroJumpHelp = false;
		game.get().loadRMSData();
		assertTrue(HorseEngine.isHeroJumpHelp);
	}

	@Test
	public void losingTheLastHeartInMidJumpEndsTheGame() {
		HorseEngine.isHorseJump = false;
		// The second help is marked as already seen so it cannot interrupt the jumps, and with no
		// hearts left the next hit ends the game.
		HorseEngine.isHeroJumpHelp = true;
		quickPlayPastTheHorseJumpHelp();
		HorseEngine.SAVED_HEART = 0;
		frames(8);
		// Two taps five frames apart start a jump and a second one in the air, and the run must
		// still end within 75 frames.
		tap(400, 300);
		frames(5);
		tap(400, 300);
		framesUntil(4, 75);
		assertEquals(4, HorseEngine.getState());
	}

	@Test
	public void aQuickPlayRunEndedByTheLastHeartKeepsItsBestScore() {
		HorseEngine.quickplayHighScore = 0;
		HorseEngine.isHorseJump = false;
		quickPlayPastTheHorseJumpHelp();
		// Quick Play opens with a hurdle before its first gap.
		HorseEngine.SAVED_HEART = 0;
		playUntil(4, 0);
		// The stored best is the score plus one point per 100 pixels of camera travel: score 3 at
		// camX 2500 gives 28.
		int best = HorseEngine.score + HorseEngine.camX / 100;
		assertTrue(best > 0);
		assertEquals(best, HorseEngine.quickplayHighScore);
		// A relaunch reads the best back from storage.
		HorseEngine.quickplayHighScore = 0;
		game.get().loadRMSData();
		assertEquals(best, HorseEngine.quickplayHighScore);
	}

	@Test
	public void challengesKeepLockedLevelsAndPageBySwipeAndDots() {
		toMenu();
		// The row at y 127 opens the gallery, canvas state 6.
		tap(400, 127);
		frames(2);
		assertEquals(6, state());
		GallaryScreen gallery = HorseCanvas.getInstance().chalengsMenu.gallaryScreen;

		// Tile index 1 is selected, but it is locked while one level is open, so the play key at
		// (760, 440) leaves the gallery in place.
		tap(306, 110);
		tap(760, 440);
		assertEquals(6, state());

		// Pages hold 12 levels, and a dot tap keeps the place within the page: index 1 becomes 13
		// on the second page and 1 again on the first.
		tap(373, 450);
		assertEquals(13, gallery.selectedIndex);
		tap(319, 450);
		assertEquals(1, gallery.selectedIndex);

		// A 500-pixel swipe to the left turns one page, where the first tile is index 12.
		touch(MotionEvent.ACTION_DOWN, 600);
		touch(MotionEvent.ACTION_MOVE, 100);
		touch(MotionEvent.ACTION_UP, 100);
		frames(10);
		tap(119, 110);
		assertEquals(12, gallery.selectedIndex);
		assertEquals(6, state());

		// A press while the next swipe's page still slides, then a small drag after it stops,
		// leaves the third page.
		touch(MotionEvent.ACTION_DOWN, 600);
		touch(MotionEvent.ACTION_MOVE, 100);
		touch(MotionEvent.ACTION_UP, 100);
		// The second press comes one frame into the slide, and the 10-pixel drag after it settles
		// must not turn the page again, so the first tile is index 24.
		frames(1);
		touch(MotionEvent.ACTION_DOWN, 600);
		frames(10);
		touch(MotionEvent.ACTION_MOVE, 590);
		touch(MotionEvent.ACTION_UP, 590);
		frames(10);
		tap(119, 110);
		assertEquals(24, gallery.selectedIndex);
	}

	private static void touch(int action, int x) {
		// The event goes straight to onTouchEvent at height 240 and runs no frame, so the swipe
		// steps set their own timing with frames calls.
		HorseCanvas.getInstance().onTouchEvent(MotionEvent.obtain(0, 0, action, x, 240, 0));
	}

	/**
	 * Level 1 was completed before with 1000; level 2, completed for the first time, has no
	 * earlier best to show.
	 */
	@Test
	public void aChosenLevelPlaysToItsEndUnlocksTheNextAndNextPlaysIt() throws Exception {
		// Slot 0 of the stored records stands for level 1 and gets a best of 1000.
		HorseEngine.rmsVector.setElementAt(new RmsDataStore(false, false, false, 1000, true), 0);
		toMenu();
		tap(400, 127);
		frames(2);
		tap(119, 110);
		// Jumping every 8 frames plays the chosen level through to engine state 2.
		playUntil(2, 8);
		assertEquals(7, state());
		// This waits up to 300 frames while the level counts as completed, then 30 more, before
		// the unlock count is read.
		for (int i = 0; i < 300 && HorseEngine.isLevelCompleted(); i++) {
			frames(1);
		}
		frames(30);
		assertEquals(2, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
		tap(760, 440);
		assertEquals(1, HorseEngine.getState());
		assertEquals(1, HorseEngine.getInstance().levelGenerator.getCurrentLevel());
		playUntil(0, 0);
		AddedShape end = new AddedShape();
		end.setShape(RunnerManager.getManager().findShape(Constant.END_SHAPE_ID));
		// The end shape is fed straight to the collision handler, so level 2 finishes without
		// being played through.
		HorseEngine.getInstance().shapeCollisionOcurrent(end);
		assertEquals(2, HorseEngine.getState());
		// levelHighScore is private, so reflection reads it; 0 means no earlier best is shown for
		// a first completion.
		Field best = HorseEngine.class.getDeclaredField("levelHighScore");
		best.setAccessible(true);
		assertEquals(0, best.getInt(HorseEngine.getInstance()));
	}

	/** Two spears thrown at the rider: the first one's hit leaves the second one flying. */
	@Test
	public void eachSpearInFlightHitsOnItsOwn() {
		quickPlay();
		frames(10);
		Hero hero = HorseEngine.getInstance().hero;
		// One update's travel, then two spears that end it in the middle of the rider.
		Spear probe = new Spear(0, 0, Constant.MAYATANTRA);
		probe.update();
		int x = hero.getCollisionX() + (hero.getCollisionWidth() >> 1) - probe.getCurrentX();
		int y = hero.getCollisionY() + (hero.getCollisionHeight() >> 1) - probe.getCurrentY();
		Spear second = new Spear(x, y, Constant.MAYATANTRA);
		Spear first = new Spear(x, y, Constant.MAYATANTRA);
		int hearts = HorseEngine.SAVED_HEART;
		// Each spear checks its hit in its own update, so the second still costs a heart after the
		// first has hit.
		first.update();
		assertEquals(hearts - 1, HorseEngine.SAVED_HEART);
		second.update();
		assertEquals(hearts - 2, HorseEngine.SAVED_HEART);
	}

	@Test
	public void creditsOpenAndTheirBackKeyReturns() {
		toMenu();
		// The row at y 303 opens canvas state 8, and the key at (760, 440) returns to state 2.
		tap(400, 303);
		assertEquals(8, state());
		tap(760, 440);
		assertEquals(2, state());
	}

	@Test
	public void theExitKeyAsksAndClosesTheGame() {
		toMenu();
		tap(770, 450);
		exitAnswered();
	}

	@Test
	public void theBackKeyOnTheMenuAsksAndClosesTheGame() {
		toMenu();
		game.get().onBackPressed();
		exitAnswered();
	}

	@Test
	public void theBackKeyInTheGamePausesAndResumes() {
		quickPlay();
		// Back during a run sets engine state 3, and camX staying the same over five frames shows
		// that scrolling has stopped.
		game.get().onBackPressed();
		assertEquals(3, HorseEngine.getState());
		int camX = HorseEngine.camX;
		frames(5);
		assertEquals(camX, HorseEngine.camX);
		// A second back resumes the run, and one frame is enough for the camera to move.
		game.get().onBackPressed();
		frames(1);
		assertEquals(0, HorseEngine.getState());
		assertNotEquals(camX, HorseEngine.camX);
	}

	@Test
	public void leavingTheAppMidRunPausesIt() {
		quickPlay();
		// Pausing the activity pauses the run, and resuming the activity leaves it paused.
		game.pause();
		assertEquals(3, HorseEngine.getState());
		game.resume();
		frames(5);
		assertEquals(3, HorseEngine.getState());
	}
}
