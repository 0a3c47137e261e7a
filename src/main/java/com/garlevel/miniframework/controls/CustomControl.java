package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.gtantra.GFont;

/**
 * A button: a background image (its pressed image while the finger is on it) and a label drawn
 * with a GFont. Without an icon the background is stretched over the whole control and the label
 * centred on it. With an icon the background keeps its shape, fitted into the control above the
 * label line, the icon is drawn on its centre at the same scale, and the label goes below.
 * The design rect is in the layout's master screen; layout() turns it into screen pixels.
 */
public class CustomControl {

	/** Palette colour of the labels, as the game's own popups use over their box. */
	public static final int LABEL_COLOR = 1;

	private int id;
	private int designX, designY, designWidth, designHeight;
	private int x, y, width, height;
	private Bitmap normalImage, pressedImage, icon;
	private GFont font;
	private String text;
	private boolean pressed;

	/** Where the background and the icon are drawn, set by layout(). */
	private Rect backRect = new Rect();
	private Rect iconRect = new Rect();
	private int textY;

	public CustomControl(int id, int x, int y, int width, int height, Bitmap normalImage,
			Bitmap pressedImage, Bitmap icon, GFont font, String text) {
		this.id = id;
		designX = x;
		designY = y;
		designWidth = width;
		designHeight = height;
		this.normalImage = normalImage;
		this.pressedImage = pressedImage;
		this.icon = icon;
		this.font = font;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	/** The icon shown now, or null for a plain text button. */
	protected Bitmap getIcon() {
		return icon;
	}

	/**
	 * Places the control on a screen of screenWidth x screenHeight from its rect on the master
	 * screen. Example: master 320x240 on 800x480, design (100, 70, 120, 32) gives (250, 140, 300,
	 * 64). Right and bottom edges are scaled too, so neighbours never overlap by rounding.
	 */
	public void layout(int masterWidth, int masterHeight, int screenWidth, int screenHeight) {
		x = designX * screenWidth / masterWidth;
		y = designY * screenHeight / masterHeight;
		width = (designX + designWidth) * screenWidth / masterWidth - x;
		height = (designY + designHeight) * screenHeight / masterHeight - y;

		int fontHeight = font == null ? 0 : font.getFontHeight();
		Bitmap icon = getIcon();
		if (icon == null) {
			backRect.set(x, y, x + width, y + height);
			textY = y + ((height - fontHeight) >> 1);
			return;
		}
		// The icon look: background scaled evenly to fit the area above the label.
		int areaHeight = height - (text == null ? 0 : fontHeight + 2);
		float scale = Math.min((float) width / normalImage.getWidth(),
				(float) areaHeight / normalImage.getHeight());
		int cx = x + (width >> 1);
		int cy = y + (areaHeight >> 1);
		centre(backRect, cx, cy, (int) (normalImage.getWidth() * scale),
				(int) (normalImage.getHeight() * scale));
		centre(iconRect, cx, cy, (int) (icon.getWidth() * scale), (int) (icon.getHeight() * scale));
		textY = y + height - fontHeight;
	}

	private static void centre(Rect rect, int cx, int cy, int w, int h) {
		rect.set(cx - (w >> 1), cy - (h >> 1), cx - (w >> 1) + w, cy - (h >> 1) + h);
	}

	public boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	/**
	 * A finger went down on the control. Returns the event to send now, or -1 when the control
	 * waits for the release (a button clicks only if the finger is still on it then).
	 */
	public int press() {
		return -1;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	public void paint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(pressed ? pressedImage : normalImage, null, backRect, null);
		Bitmap icon = getIcon();
		if (icon != null) {
			canvas.drawBitmap(icon, null, iconRect, null);
		}
		if (text != null && font != null) {
			font.setColor(LABEL_COLOR);
			// anchor 20: centred on x, top at y
			font.drawString(canvas, text, x + (width >> 1), textY, 20, paint);
		}
	}
}
