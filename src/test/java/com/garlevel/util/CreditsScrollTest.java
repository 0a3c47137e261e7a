/*
 * Builds the game's activity, sets the screen size, fonts and images Credits draws with, and then
 * compares rows of freshly painted frames before and after drags. The box bounds come from the
 * font height, and the arrow is checked at one pixel near the box bottom. Each draw uses a new
 * 800x480 bitmap, so two frames never share pixels.
 */
package com.garlevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseMidlet;
import com.garlevel.ui.Credits;

/**
 * The Credits screen's box of text follows the player's drag, stops at both ends of the text, and
 * shows its arrow while more text lies below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditsScrollTest {

	/**
	 * Expected at (400, boxBottom - 20) while more text lies below; the test only checks whether
	 * that pixel equals it.
	 */
	private static final int ARROW_COLOR = 0xFFFFEB3B;
	private Credits credits;
	private int boxTop, boxBottom;

	@Before
	public void open() {
		// Only onCreate runs here, with no start or resume, so the lines after it set everything
		// the Credits screen needs to paint.
		Robolectric.buildActivity(HorseMidlet.class).create();
		Constant.SCREEN_WIDTH = 800;
		Constant.SCREEN_HEIGHT = 480;
		Constant.GFONT = new GFont();
		Constant.SMALLFONT = new GFont(22);
		Constant.IMAGE_ARROW.loadImage();
		Constant.IMG_MENU_ICON1.loadImage();
		credits = new Credits(Constant.GFONT, null, "Back", "Credits");
		int fontHeight = Constant.GFONT.getFontHeight();
		// With a font height of 20, boxTop = 10 + 40 = 50 and boxBottom = 50 + 480 - 80 = 450. The
		// box starts two and a half font heights down and is four font heights shorter than the
		// screen.
		boxTop = (fontHeight >> 1) + (fontHeight << 1);
		boxBottom = boxTop + 480 - (fontHeight << 2);
	}

	private Bitmap draw() {
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		credits.paintUi(new Canvas(screen), new Paint());
		return screen;
	}

	/**
	 * Takes 400 pixels from x 200 to 599 of row y, the middle half of the 800 px width.
	 */
	private int[] row(Bitmap screen, int y) {
		int[] pixels = new int[400];
		screen.getPixels(pixels, 0, 400, 200, y, 400, 1);
		return pixels;
	}

	@Test
	public void textFollowsTheDrag() {
		Bitmap start = draw();
		// The arrow shows at the start, so the text is taller than the box.
		assertEquals(ARROW_COLOR, start.getPixel(400, boxBottom - 20));

		// Dragging down at the top moves nothing.
		credits.handlePointerPressed(400, 200);
		// Dragging 60 px down while already at the top must leave the first text rows unchanged.
		credits.handleCreditPointerDragged(400, 260);
		assertArrayEquals(row(start, boxTop + 10), row(draw(), boxTop + 10));

		// Dragging up 100 px shows the text 100 px further on.
		credits.handleCreditPointerDragged(400, 160);
		// The expected 100 px shift is 260 - 160. So each drag moves by its distance from the
		// previous drag point, not from the press at 200, and the earlier downward drag was held
		// at the top rather than kept as -60.
		Bitmap moved = draw();
		// Counts non-blank pixels so that the row comparison is not passed by two empty areas.
		int ink = 0;
		for (int y = boxTop; y < boxTop + 120; y++) {
			assertArrayEquals("row " + y, row(start, y + 100), row(moved, y));
			for (int pixel : row(moved, y)) {
				ink += pixel == 0 ? 0 : 1;
			}
		}
		assertTrue(ink > 100);

		// Past the end the text stops and the arrow goes.
		credits.handleCreditPointerDragged(400, -5000);
		// A drag to -5000 goes far past the end of the text.
		Bitmap end = draw();
		assertFalse(ARROW_COLOR == end.getPixel(400, boxBottom - 20));
		// Another 1000 px up changes nothing at the box bottom, so the scroll stays at the end.
		credits.handleCreditPointerDragged(400, -6000);
		assertArrayEquals(row(end, boxBottom - 10), row(draw(), boxBottom - 10));
	}
}
