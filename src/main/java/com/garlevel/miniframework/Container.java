package com.garlevel.miniframework;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.controls.CustomControl;

/**
 * A popup made by Util.loadContainer: a filled box with a title and its controls, laid out from a
 * master screen onto the real one. Pointer events go to the control under the finger, and the
 * events they make go to the EventManager.
 */
public class Container {

	/** Palette colour of the title (GFont's colour for titles). */
	public static final int TITLE_COLOR = 0;

	private int masterWidth, masterHeight, screenWidth, screenHeight;
	private Vector<CustomControl> controls = new Vector<CustomControl>();
	private EventManager eventManager;

	private int[] boxDesign;
	private RectF box = new RectF();
	private int boxColor;
	private GFont titleFont;
	private String title;

	private CustomControl pressedControl;
	private boolean clickOnRelease;

	Container(int masterWidth, int masterHeight, int screenWidth, int screenHeight) {
		this.masterWidth = masterWidth;
		this.masterHeight = masterHeight;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	void setBox(int x, int y, int width, int height, int color, GFont font, String title) {
		boxDesign = new int[] { x, y, width, height };
		boxColor = color;
		titleFont = font;
		this.title = title;
	}

	void addControl(CustomControl control) {
		controls.addElement(control);
	}

	Vector<CustomControl> getControls() {
		return controls;
	}

	/** Places the box and every control on the screen again from their master rects. */
	void layout() {
		if (boxDesign != null) {
			box.set(boxDesign[0] * screenWidth / masterWidth, boxDesign[1] * screenHeight
					/ masterHeight, (boxDesign[0] + boxDesign[2]) * screenWidth / masterWidth,
					(boxDesign[1] + boxDesign[3]) * screenHeight / masterHeight);
		}
		for (int i = 0; i < controls.size(); i++) {
			controls.elementAt(i).layout(masterWidth, masterHeight, screenWidth, screenHeight);
		}
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	/**
	 * Draws the box (rounded, with a light rim), its title centred at the top, then the controls.
	 * The paint's colour and style are given back as they were.
	 */
	public void paintUI(Canvas canvas, Paint paint) {
		if (boxDesign != null) {
			int color = paint.getColor();
			Paint.Style style = paint.getStyle();
			float stroke = paint.getStrokeWidth();
			float radius = box.height() / 12;
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(boxColor);
			canvas.drawRoundRect(box, radius, radius, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setColor(0xFFF2D9A0);
			canvas.drawRoundRect(box, radius, radius, paint);
			paint.setStyle(style);
			paint.setStrokeWidth(stroke);
			paint.setColor(color);
			if (title != null && titleFont != null) {
				titleFont.setColor(TITLE_COLOR);
				titleFont.drawString(canvas, title, (int) box.centerX(), (int) box.top
						+ (titleFont.getFontHeight() >> 1), 20, paint);
			}
		}
		for (int i = 0; i < controls.size(); i++) {
			controls.elementAt(i).paint(canvas, paint);
		}
	}

	/**
	 * A toggle sends its event at once; a button is shown pressed and clicks on the release.
	 */
	public void pointerPressed(int x, int y) {
		for (int i = controls.size() - 1; i >= 0; i--) {
			CustomControl control = controls.elementAt(i);
			if (control.contains(x, y)) {
				pressedControl = control;
				control.setPressed(true);
				int eventId = control.press();
				clickOnRelease = eventId < 0;
				if (!clickOnRelease) {
					control.layout(masterWidth, masterHeight, screenWidth, screenHeight);
					fire(eventId, control);
				}
				return;
			}
		}
	}

	/** The pressed button shows pressed only while the finger stays on it. */
	public void pointerDragged(int x, int y) {
		if (pressedControl != null) {
			pressedControl.setPressed(pressedControl.contains(x, y));
		}
	}

	public void pointerReleased(int x, int y) {
		CustomControl control = pressedControl;
		if (control == null) {
			return;
		}
		pressedControl = null;
		control.setPressed(false);
		if (clickOnRelease && control.contains(x, y)) {
			fire(Event.CLICK, control);
		}
	}

	private void fire(int eventId, CustomControl source) {
		if (eventManager != null) {
			eventManager.event(new Event(eventId, source));
		}
	}
}
