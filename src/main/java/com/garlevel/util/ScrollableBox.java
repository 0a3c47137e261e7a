package com.garlevel.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

/**
 * A box of text that shows one window of it at a time. Dragging up or down scrolls the text by the
 * distance dragged; while more text lies below, the arrow shows at the bottom of the box, and a
 * press on it scrolls down by speed pixels. The text is drawn in the font's current colour.
 */
public class ScrollableBox {

	/** drawPage flags: each line centred across the box, lines from the top. */
	private static final int PAGE_FLAGS = 16;

	private final String text;
	private final GFont font;
	private final int width, height;
	private final Bitmap arrow;
	private final int speed;
	private int scrollY;
	private int lastY;
	private int boxX, boxY;

	public ScrollableBox(String text, GFont font, int width, int height, Bitmap arrow, int speed) {
		this.text = text;
		this.font = font;
		this.width = width;
		this.height = height;
		this.arrow = arrow;
		this.speed = speed;
	}

	/**
	 * Draws the box with its top-left corner at (x, y); later presses are read against that place.
	 */
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		boxX = x;
		boxY = y;
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
		font.drawPage(canvas, text, x, y - scrollY, width, height, PAGE_FLAGS, paint);
		if (arrow != null && scrollY < getMaxScroll()) {
			canvas.drawBitmap(arrow, x + ((width - arrow.getWidth()) >> 1), y + height - arrow.getHeight(), null);
		}
		canvas.restore();
	}

	public void pointerPressed(int x, int y) {
		lastY = y;
		if (arrow != null && Util.isInRect(boxX + ((width - arrow.getWidth()) >> 1),
				boxY + height - arrow.getHeight(), arrow.getWidth(), arrow.getHeight(), x, y)) {
			scrollTo(scrollY + speed);
		}
	}

	/**
	 * Dragging up shows the text further down.
	 */
	public void pointerDragged(int x, int y) {
		scrollTo(scrollY + lastY - y);
		lastY = y;
	}

	private void scrollTo(int y) {
		scrollY = Math.max(0, Math.min(y, getMaxScroll()));
	}

	private int getMaxScroll() {
		return Math.max(0, getTextHeight() - height);
	}

	private int getTextHeight() {
		return font.getStringHeight(text);
	}
}
