/*
 * Runs the whole game activity under Robolectric on an 800x480 landscape screen. It steps frames
 * and taps screen points through GamePlayer's static helpers. After each ad closes, it checks the
 * engine state, the canvas state and the recorded analytics events. setUp gives every test the
 * same starting point: it clears the event list, sets GallaryScreen's unlocked-challenge limit to
 * 1, builds the activity and runs 60 frames. The helpers find the dialog that is showing, play
 * until one appears, and cancel it while draining the main looper.
 */
package com.garlevel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.garlevel.horsegame.GamePlayer.frames;
import static com.garlevel.horsegame.GamePlayer.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.apsalar.sdk.Apsalar;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.horsegame.HorseMidlet;
import com.garlevel.ui.GallaryScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game asks for an ad at pause, home, game over and level end; no network has one, so the
 * house ad shows, and closing it leaves the game where it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdJobsTest {

	private ActivityController<HorseMidlet> game;

	@Before
	public void setUp() {
		// Events collect in a static list across tests, so it is cleared to keep one test's ad or
		// retry events from passing another test's checks.
		Apsalar.events.clear();
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 1;
		game = Robolectric.buildActivity(HorseMidlet.class).setup();
		frames(60);
		// GameActivity.onCreate starts the analytics session, so the session is already open once
		// setup() has run.
		assertTrue(Apsalar.sessionOpen);
	}

	private static Dialog shownAd() {
		// The latest dialog may already be closed, so only one that is still showing counts as a
		// shown ad.
		Dialog ad = ShadowDialog.getLatestDialog();
		return ad != null && ad.isShowing() ? ad : null;
	}

	/** Plays until the ad shows, tapping the help screens away and jumping every jumpEvery frames. */
	private static Dialog playUntilAd(int jumpEvery) {
		// The 3000-frame cap makes a run that never reaches an ad fail at the assertion below
		// instead of looping forever.
		for (int i = 0; i < 3000 && shownAd() == null; i++) {
			frames(1);
			// With jumpEvery 8 the taps fall at i = 0, 8, 16 and so on; with jumpEvery 0 the tap
			// happens only in engine state 5.
			if (HorseEngine.getState() == 5 || jumpEvery > 0 && i % jumpEvery == 0) {
				tap(400, 300);
			}
		}
		assertTrue(Apsalar.events.contains("House Ad Shown"));
		return shownAd();
	}

	private static void close(Dialog ad) {
		ad.cancel();
		// Idling runs the posted close callbacks, so the game hears the close before the next
		// frame is stepped.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shownAd());
	}

	private static boolean logged(String prefix) {
		return Apsalar.events.stream().anyMatch(e -> e.startsWith(prefix));
	}

	private void quickPlay() {
		tap(400, 83);
		// The loop stops early once state 0 is reached; nothing asserts that it was reached within
		// 100 frames.
		for (int i = 0; i < 100 && HorseEngine.getState() != 0; i++) {
			frames(1);
		}
	}

	@Test
	public void pausingARunShowsAnAdThatClosesBackToThePause() {
		quickPlay();
		tap(15, 15);
		assertNotNull(shownAd());
		assertEquals(3, HorseEngine.getState());

		close(shownAd());
		frames(5);
		assertEquals(3, HorseEngine.getState());
		assertEquals(7, HorseCanvas.getInstance().getGamestate());

		// Destroying the activity must end the analytics session, because GameActivity.onDestroy
		// ends it.
		game.pause().stop().destroy();
		assertFalse(Apsalar.sessionOpen);
	}

	@Test
	public void leavingAGameForTheMenuShowsAnAd() {
		quickPlay();
		tap(15, 15);
		close(shownAd());
		// Clearing here ties the house-ad check in playUntilAd to the second ad only.
		Apsalar.events.clear();
		tap(205, 278);
		close(playUntilAd(0));
		frames(5);
		assertEquals(2, HorseCanvas.getInstance().getGamestate());
	}

	@Test
	public void losingShowsAnAdThenTheGameOverAndRetryIsCounted() {
		quickPlay();
		Dialog ad = playUntilAd(0);
		// The loss is only logged after the ad closes and the engine reaches state 4.
		assertFalse(logged("lost: "));
		close(ad);
		for (int i = 0; i < 200 && HorseEngine.getState() != 4; i++) {
			frames(1);
		}
		assertTrue(logged("lost: "));

		frames(30);
		tap(757, 437);
		assertTrue(logged("Retry: "));
		assertEquals(1, HorseEngine.getState());
	}

	@Test
	public void finishingALevelShowsAnAd() {
		tap(400, 127);
		frames(10);
		tap(760, 440);
		close(playUntilAd(8));
		assertTrue(Apsalar.events.contains("won: 1"));
		assertEquals(2, HorseEngine.getState());
	}
}
