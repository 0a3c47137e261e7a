/*
 * Tests the game's saved progress, which is held in static fields of HorseEngine and GallaryScreen
 * that outlive a single test; restoreDefaults puts them back after each one.
 * progressSurvivesReopening saves the flags, scores and a level record, destroys the activity,
 * overwrites the statics and reads everything back. The other tests check that missing keys read
 * as null, that a second write replaces the first, and that RmsDataStore's bytes round-trip and
 * reject a truncated record.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.garlevel.helper.RmsDataStore;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.horsegame.HorseMidlet;
import com.garlevel.ui.ChallengesMenu;
import com.garlevel.ui.GallaryScreen;

/**
 * Progress kept across closing and reopening the game: the values HorseMidlet.saveRMS stores and
 * the unlocked-challenge count ChallengesMenu keeps in the record store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StorageTest {

	private ActivityController<HorseMidlet> open() {
		return Robolectric.buildActivity(HorseMidlet.class).create();
	}

	/**
	 * Without this, values set by one test would carry over into the next test in the same JVM.
	 */
	@After
	public void restoreDefaults() {
		HorseEngine.isHorseJump = false;
		HorseEngine.gunShootHelp = false;
		HorseEngine.isHeroJumpHelp = false;
		HorseEngine.quickplayHighScore = 0;
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 1;
	}

	@Test
	public void progressSurvivesReopening() {
		ActivityController<HorseMidlet> game = open();
		// The first load yields 40 records, and this test expects a high score of -1 in the first
		// record before anything is saved.
		HorseMidlet.getInstance().loadRMSData();
		assertEquals(40, HorseEngine.rmsVector.size());
		assertEquals(-1, ((RmsDataStore) HorseEngine.rmsVector.elementAt(0)).getHighScore());
		HorseEngine.isHorseJump = true;
		HorseEngine.gunShootHelp = true;
		HorseEngine.isHeroJumpHelp = false;
		HorseEngine.quickplayHighScore = 163;
		// Index 2 is level 3. The arguments map to getTotalTorpy true, getTotalCoins false,
		// getTotalheart true, high score 45 and level completed true, as recordRoundTrip confirms.
		HorseEngine.rmsVector.setElementAt(new RmsDataStore(true, false, true, 45, true), 2);
		// Must run after the values above are set and before the activity is destroyed.
		HorseMidlet.getInstance().saveRMS();
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 3;
		// After reopening, the count is expected to read 4.
		new ChallengesMenu("Back", "Play", "Challenges").updateChallange(3);
		// Runs the full teardown, as when the game is closed.
		game.pause().stop().destroy();

		// A new launch starts from the defaults until the stored values are read.
		HorseEngine.isHorseJump = false;
		// Each value is set opposite to the saved one, so the assertions can only pass if loading
		// restores them. For example, isHeroJumpHelp was saved as false and is now true.
		HorseEngine.gunShootHelp = false;
		HorseEngine.isHeroJumpHelp = true;
		HorseEngine.quickplayHighScore = 0;
		// Cleared so that loadRMSData has to rebuild the records from storage.
		HorseEngine.rmsVector = null;
		GallaryScreen.MAX_UNLOCAKED_CHALLANGES = 1;
		open();
		HorseMidlet.getInstance().loadRMSData();
		// Reads the stored unlocked-challenge count into GallaryScreen.MAX_UNLOCAKED_CHALLANGES.
		new ChallengesMenu("Back", "Play", "Challenges").loadchallagesScreen();

		assertTrue(HorseEngine.isHorseJump);
		assertTrue(HorseEngine.gunShootHelp);
		assertFalse(HorseEngine.isHeroJumpHelp);
		assertEquals(163, HorseEngine.quickplayHighScore);
		assertEquals(40, HorseEngine.rmsVector.size());
		RmsDataStore level3 = (RmsDataStore) HorseEngine.rmsVector.elementAt(2);
		assertTrue(level3.getTotalTorpy() && level3.getTotalheart() && level3.getIsLevelCompleted());
		assertFalse(level3.getTotalCoins());
		assertEquals(45, level3.getHighScore());
		assertEquals(4, GallaryScreen.MAX_UNLOCAKED_CHALLANGES);
	}

	@Test
	public void nothingStoredGivesNull() {
		open();
		assertNull(GlobalStorage.getInstance().getValue("quickplayHighScore"));
		assertNull(Util.getRmsData("challange"));
		// Storing another key must not make the missing one appear.
		GlobalStorage.getInstance().addValue("HorseJump", Boolean.TRUE);
		assertNull(GlobalStorage.getInstance().getValue("quickplayHighScore"));
		Util.updateRecord("challange", "7".getBytes());
		// The second write replaces the first: the result reads "12", not "712".
		Util.updateRecord("challange", "12".getBytes());
		assertEquals("12", new String(Util.getRmsData("challange")));
	}

	@Test
	public void recordRoundTrip() throws Exception {
		RmsDataStore stored = new RmsDataStore(false, true, false, -1, true);
		// Starts with every field opposite to stored, so each getter proves that deserialize
		// overwrote it.
		RmsDataStore read = new RmsDataStore(true, false, true, 99, false);
		read.deserialize(stored.serialize());
		assertFalse(read.getTotalTorpy());
		assertTrue(read.getTotalCoins());
		assertFalse(read.getTotalheart());
		assertEquals(-1, read.getHighScore());
		assertTrue(read.getIsLevelCompleted());

		// Integer.MAX_VALUE checks that the score keeps its full int width.
		byte[] data = new RmsDataStore(true, true, true, Integer.MAX_VALUE, true).serialize();
		read.deserialize(data);
		assertEquals(Integer.MAX_VALUE, read.getHighScore());
		try {
			// One byte short must raise EOFException; the empty catch lets the test pass.
			read.deserialize(Arrays.copyOf(data, data.length - 1));
			fail("a cut record must not read");
		} catch (EOFException expected) {
		}
	}
}
