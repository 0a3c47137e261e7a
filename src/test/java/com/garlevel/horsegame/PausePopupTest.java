package com.garlevel.horsegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garlevel.horsegame.GamePlayer.frames;
import static com.garlevel.horsegame.GamePlayer.framesUntil;
import static com.garlevel.horsegame.GamePlayer.tap;

import java.util.function.BooleanSupplier;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.SoundManager;

import java.lang.reflect.Field;

/**
 * The pause popup in a running game at 800x480: the back key pauses, then a tap on a control
 * (where assets/inGamePopup.menuex puts it) does its job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PausePopupTest {

	/** Centres of Resume, and of the icon row: Home, Replay, Music, Sound. */
	private static final int RESUME_X = 400, RESUME_Y = 172, ICONS_Y = 280;
	private static final int HOME_X = 205, REPLAY_X = 335, MUSIC_X = 465, SOUND_X = 595;

	private ActivityController<HorseMidlet> game;

	@Before
	public void pauseARunningGame() {
		game = Robolectric.buildActivity(HorseMidlet.class).setup();
		HorseEngine.getInstance().setState(1);
		HorseCanvas.getInstance().setGameState(7);
		framesUntil(0, 100);
		assertEquals(0, HorseEngine.getState());
		game.get().onBackPressed();
		frames(1);
		assertEquals(3, HorseEngine.getState());
	}

	/** Whether the screen shows the fill colour of the image (its top middle) near (x, y). */
	private static boolean shows(String image, int x, int y) {
		Bitmap icon = HorseCanvas.getInstance().loadImage(image);
		int colour = icon.getPixel(icon.getWidth() / 2, 2);
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		HorseCanvas.getInstance().draw(new Canvas(screen));
		for (int dy = -30; dy <= 30; dy++) {
			for (int dx = -30; dx <= 30; dx++) {
				if (screen.getPixel(x + dx, y + dy) == colour) {
					return true;
				}
			}
		}
		return false;
	}

	/** Taps the toggle twice; each tap flips the setting and the icon shown. */
	private void flipTwice(int x, BooleanSupplier isOff, String onIcon, String offIcon) {
		for (int i = 0; i < 2; i++) {
			boolean wasOff = isOff.getAsBoolean();
			tap(x, ICONS_Y);
			assertEquals(!wasOff, isOff.getAsBoolean());
			assertTrue(shows(wasOff ? onIcon : offIcon, x, ICONS_Y));
			assertFalse(shows(wasOff ? offIcon : onIcon, x, ICONS_Y));
		}
	}

	@Test
	public void resumeContinuesTheRun() {
		int camX = HorseEngine.camX;
		frames(1);
		assertEquals(camX, HorseEngine.camX);
		tap(RESUME_X, RESUME_Y);
		assertEquals(0, HorseEngine.getState());
		frames(1);
		assertTrue(HorseEngine.camX > camX);
	}

	/** A speed boost taken after a paused one runs its full 10 s. */
	@Test
	public void aPowerUpAfterAPausedOneLastsItsFullTime() throws Exception {
		tap(RESUME_X, RESUME_Y);
		AddedShape speed = new AddedShape();
		speed.setShape(RunnerManager.getManager().findShape(30));
		HorseEngine.getInstance().shapeCollisionOcurrent(speed);
		Thread.sleep(50);
		game.get().onBackPressed();
		frames(1);
		tap(RESUME_X, RESUME_Y);
		HorseEngine.getInstance().shapeCollisionOcurrent(speed);
		Field totalSecond = HorseEngine.class.getDeclaredField("totalSecond");
		totalSecond.setAccessible(true);
		assertEquals(10000L, totalSecond.getLong(null));
	}

	@Test
	public void replayRestartsTheLevel() {
		tap(REPLAY_X, ICONS_Y);
		assertEquals(1, HorseEngine.getState());
		assertEquals(7, HorseCanvas.getInstance().getGamestate());
	}

	@Test
	public void homeReturnsToTheMainMenu() {
		tap(HOME_X, ICONS_Y);
		frames(1);
		assertEquals(2, HorseCanvas.getInstance().getGamestate());
	}

	@Test
	public void togglesSwitchMusicAndSoundAndShowIt() {
		SoundManager sound = SoundManager.getInstance();
		flipTwice(MUSIC_X, sound::isMusicOff, "i_music.png", "i_music_off.png");
		flipTwice(SOUND_X, sound::isSoundOff, "i_sound.png", "i_soundoff.png");
	}
}
