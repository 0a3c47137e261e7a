package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.garlevel.horsegame.Constant;

import java.util.Vector;

/**
 * Text in the device's bold default typeface, sized from the screen height when made. Two palette
 * colours, both outlined in dark brown so they read on the sky, the menus and the popups: 0 is
 * amber (titles, the selected menu row), 1 is white. Anchors are GraphicsUtil's (20 top centre,
 * 6 top right, 0 and 5 top left, 9 bottom left); drawPage adds 256, which centres the wrapped
 * lines vertically in the box (257 left-aligned lines, 272 centred lines).
 */
public class GFont {

	static final int PAGE_VCENTER = 256;
	private static final int[] PALETTE = { 0xFFFFD740, 0xFFFFFFFF };

	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int ascent;
	private final int fontHeight;

	/**
	 * The big font (Constant.GFONT): GFont(16).
	 */
	public GFont() {
		this(16);
	}

	/**
	 * The text size is Constant.SCREEN_HEIGHT / sizeDivisor (16 gives 30 px on a 480 high
	 * screen, 22 gives 21 px for Constant.SMALLFONT), so Constant.SCREEN_HEIGHT must be set
	 * first.
	 */
	public GFont(int sizeDivisor) {
		int size = Math.max(10, Constant.SCREEN_HEIGHT / sizeDivisor);
		fill.setTypeface(Typeface.DEFAULT_BOLD);
		fill.setTextSize(size);
		outline.setTypeface(Typeface.DEFAULT_BOLD);
		outline.setTextSize(size);
		outline.setStyle(Paint.Style.STROKE);
		outline.setStrokeWidth(Math.max(2, size / 7));
		outline.setStrokeJoin(Paint.Join.ROUND);
		outline.setColor(0xFF2B1608);
		setColor(0);
		Paint.FontMetricsInt metrics = fill.getFontMetricsInt();
		ascent = metrics.ascent;
		fontHeight = Math.max(size, metrics.descent - metrics.ascent);
	}

	/**
	 * Draws the text, one line per '\n', with the anchor point at (x, y). The paint argument is
	 * not used: the font keeps its own.
	 */
	public void drawString(Canvas canvas, String text, int x, int y, int anchor, Paint paint) {
		String[] lines = text.split("\n", -1);
		int top = GraphicsUtil.alignY(y, lines.length * getFontHeight(), anchor);
		for (int i = 0; i < lines.length; i++) {
			drawLine(canvas, lines[i], GraphicsUtil.alignX(x, getStringWidth(lines[i]), anchor),
					top + i * getFontHeight());
		}
	}

	/**
	 * Wraps the text to width (at spaces and '\n') and draws the lines from the top of the box,
	 * or centred in its height with flag 256; each line is placed across the box by the anchor
	 * bits (16 centre, 2 right, else left).
	 */
	public void drawPage(Canvas canvas, String text, int x, int y, int width, int height, int flags, Paint paint) {
		Vector<String> lines = wrap(text, width);
		int top = y;
		if ((flags & PAGE_VCENTER) != 0) {
			top += (height - lines.size() * getFontHeight()) >> 1;
		}
		int anchorX = (flags & GraphicsUtil.HCENTER) != 0 ? x + (width >> 1)
				: (flags & GraphicsUtil.RIGHT) != 0 ? x + width : x;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.elementAt(i);
			drawLine(canvas, line, GraphicsUtil.alignX(anchorX, getStringWidth(line), flags),
					top + i * getFontHeight());
		}
	}

	private Vector<String> wrap(String text, int width) {
		Vector<String> lines = new Vector<String>();
		for (String paragraph : text.split("\n", -1)) {
			String line = "";
			for (String word : paragraph.trim().split(" +")) {
				String longer = line.length() == 0 ? word : line + " " + word;
				if (line.length() > 0 && getStringWidth(longer) > width) {
					lines.addElement(line);
					line = word;
				} else {
					line = longer;
				}
			}
			lines.addElement(line);
		}
		return lines;
	}

	private void drawLine(Canvas canvas, String line, int left, int top) {
		int baseline = top - ascent;
		canvas.drawText(line, left, baseline, outline);
		canvas.drawText(line, left, baseline, fill);
	}

	/**
	 * Picks palette colour 0 or 1.
	 */
	public void setColor(int paletteIndex) {
		fill.setColor(PALETTE[paletteIndex == 1 ? 1 : 0]);
	}

	/**
	 * Height of one line.
	 */
	public int getFontHeight() {
		return fontHeight;
	}

	public int getCharHeight(char c) {
		Rect bounds = new Rect();
		fill.getTextBounds(String.valueOf(c), 0, 1, bounds);
		return bounds.height();
	}

	public int getStringWidth(String text) {
		return (int) Math.ceil(fill.measureText(text));
	}

	public int getStringHeight(String text) {
		return text.split("\n", -1).length * getFontHeight();
	}
}
