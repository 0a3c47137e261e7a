package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.GamePlayer;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.horsegame.HorseMidlet;

/**
 * The Sound and Music switches: off silences what they govern, on plays it again. Id 9 is the
 * title track. The shadow players report a 60 s length for every sound, so a started sound keeps
 * playing until stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundManagerTest {

	private final SoundManager sound = SoundManager.getInstance();

	@Before
	public void playersReportALength() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		switchesOn();
	}

	private void open() {
		Robolectric.buildActivity(HorseMidlet.class).create();
	}

	/** Taps main menu row 2 (Sound) or 3 (Music) where HandleMenu lays them out. */
	private void tapMenuRow(int row) {
		int fontHeight = Constant.GFONT.getFontHeight();
		int y = (Constant.SCREEN_HEIGHT >> 1) - 6 * fontHeight + fontHeight
				+ row * (Constant.GFONT.getCharHeight('A') << 1) + 4;
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Constant.SCREEN_WIDTH >> 1, y, 0);
		HorseCanvas.getInstance().dispatchTouchEvent(down);
		down.recycle();
	}

	@Test
	public void mainMenuSwitchesSilenceAndRestore() {
		Robolectric.buildActivity(HorseMidlet.class).setup();
		// The logo and splash pass, then the menu slides in with the title track.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(HorseCanvas.FRAME_TIME, TimeUnit.MILLISECONDS);
		}
		assertTrue(sound.isPlaying(9));
		tapMenuRow(3);
		assertTrue(sound.isMusicOff());
		assertFalse(sound.isPlaying(9));
		tapMenuRow(3);
		assertFalse(sound.isMusicOff());
		assertTrue(sound.isPlaying(9));
		tapMenuRow(2);
		assertTrue(sound.isSoundOff());
		sound.playSound(2);
		assertFalse(sound.isPlaying(2));
		tapMenuRow(2);
		sound.playSound(2);
		assertTrue(sound.isPlaying(2));
	}

	/** Quick Play from the menu with Music on, then, after Home, with it off: 1.5 s in, only the first plays sound 0. */
	@Test
	public void aRunFromTheMenuStartsTheInGameMusicUnlessMusicIsOff() {
		HorseEngine.status = 0; // as in a new process, not left paused by another test
		ActivityController<HorseMidlet> game = Robolectric.buildActivity(HorseMidlet.class).setup();
		for (boolean musicOn : new boolean[] { true, false }) {
			GamePlayer.frames(100);
			if (!musicOn) {
				tapMenuRow(3);
			}
			tapMenuRow(0);
			GamePlayer.frames(38);
			assertEquals(Constant.STATE_GAME_START, HorseCanvas.getInstance().getGamestate());
			assertEquals(musicOn, sound.isPlaying(0));
			game.get().onBackPressed();
			GamePlayer.tap(205, 280);
		}
	}

	@After
	public void switchesOn() {
		sound.stopSound();
		if (sound.isSoundOff()) {
			sound.soundSwitchToggle();
		}
		if (sound.isMusicOff()) {
			sound.bgSoundSwitchToggle();
		}
	}

	@Test
	public void soundSwitchSilencesEffectsOnly() {
		open();
		sound.playSound(0, true);
		sound.playSound(2);
		assertTrue(sound.isPlaying(2));
		sound.soundSwitchToggle();
		assertTrue(sound.isSoundOff());
		assertFalse(sound.isPlaying(2));
		assertTrue(sound.isPlaying(0));
		sound.playSound(8);
		assertFalse(sound.isPlaying(8));
		sound.soundSwitchToggle();
		sound.playSound(8);
		assertTrue(sound.isPlaying(8));
	}

	@Test
	public void musicSwitchSilencesAndRestoresTheTitleTrack() {
		open();
		sound.playTitleTrack();
		assertTrue(sound.isPlaying(9));
		sound.bgSoundSwitchToggle();
		assertTrue(sound.isMusicOff() && sound.isBgSoundOff());
		assertFalse(sound.isPlaying(9));
		sound.playSound(0, true);
		assertFalse(sound.isPlaying(0));
		sound.playSound(3);
		assertTrue(sound.isPlaying(3));
		sound.bgSoundSwitchToggle();
		assertTrue(sound.isPlaying(9));
		sound.stopTitleTrack();
		assertFalse(sound.isPlaying(9));
	}

	@Test
	public void stoppingIsPerSound() {
		open();
		sound.playSound(0, true);
		sound.playSound(7);
		sound.stopSound(0);
		assertFalse(sound.isPlaying(0));
		assertTrue(sound.isPlaying(7));
		sound.playTitleTrack();
		sound.stopSound();
		assertFalse(sound.isPlaying(7) || sound.isPlaying(9));
		// After a pause stopped everything, turning the music off and on starts nothing.
		sound.bgSoundSwitchToggle();
		sound.bgSoundSwitchToggle();
		assertFalse(sound.isPlaying(0) || sound.isPlaying(9));
	}
}
