package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Event;

/**
 * An icon button with two icons: onIcon while not selected, offIcon while selected (the game
 * selects its music and sound toggles when they are off). A press flips it and sends event 1.
 */
public class ToggleIconControl extends CustomControl {

	private Bitmap onIcon, offIcon;
	private boolean selected;

	public ToggleIconControl(int id, int x, int y, int width, int height, Bitmap normalImage,
			Bitmap pressedImage, Bitmap onIcon, Bitmap offIcon, GFont font, String text) {
		super(id, x, y, width, height, normalImage, pressedImage, null, font, text);
		this.onIcon = onIcon;
		this.offIcon = offIcon;
	}

	protected Bitmap getIcon() {
		return selected ? offIcon : onIcon;
	}

	/** Sets the shown state; Util.reallignContainer then fits the icon now shown. */
	public void setToggleSelected(boolean selected) {
		this.selected = selected;
	}

	public int press() {
		selected = !selected;
		return Event.TOGGLE;
	}
}
