package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.miniframework.controls.ToggleIconControl;

/**
 * Rules of the pause popup from the real assets/inGamePopup.menuex, laid out for 320x240 and
 * placed on 800x480 (its jobs in the game: horsegame.PausePopupTest). Image i is a solid square
 * of COLORS[i]: backgrounds 40 px, icons (4-9) 20 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContainerTest {

	private static final int[] COLORS = { 0xFF808080, 0xFF404040, 0xFF00A000, 0xFF006000,
			0xFFFFFF00, 0xFFFF0000, 0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF };

	private Container popup;
	private final List<String> events = new ArrayList<String>();

	@Before
	public void load() throws Exception {
		for (int i = 0; i < COLORS.length; i++) {
			int size = i < 4 ? 40 : 20;
			Bitmap image = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			image.eraseColor(COLORS[i]);
			ResourceManager.getInstance().setImageResource(i, image);
		}
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open("inGamePopup.menuex");
		popup = Util.loadContainer(in.readAllBytes(), 320, 240, 800, 480, true);
		ResourceManager.getInstance().clear();
		popup.setEventManager(new EventManager() {
			public void event(Event event) {
				events.add(event.getEventId() + ":" + event.getSource().getId());
			}
		});
	}

	private void tap(int x, int y) {
		popup.pointerPressed(x, y);
		popup.pointerReleased(x, y);
	}

	/** Pixel of the popup drawn on an 800x480 screen. */
	private int pixel(int x, int y) {
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		popup.paintUI(new Canvas(screen), new Paint());
		return screen.getPixel(x, y);
	}

	@Test
	public void aButtonClicksOnlyIfReleasedOnIt() {
		popup.pointerPressed(400, 172); // Resume: (100, 70, 120, 32) -> (250, 140, 300, 64)
		popup.pointerDragged(400, 300);
		popup.pointerReleased(400, 300);
		tap(100, 100); // outside every control
		assertEquals(0, events.size());
		tap(400, 172);
		assertEquals(Arrays.asList("0:2"), events);
	}

	@Test
	public void setToggleSelectedShowsTheOffIcon() {
		// Sound: (216, 114, 44, 64) -> (540, 228, 110, 128); no font, so the icon is centred at y 291.
		assertEquals(COLORS[7], pixel(595, 291));
		((ToggleIconControl) Util.findControl(popup, 8)).setToggleSelected(true);
		Util.reallignContainer(popup);
		assertEquals(COLORS[8], pixel(595, 291));
		assertEquals(COLORS[2], pixel(595, 244)); // the icon button's background around it
	}
}
