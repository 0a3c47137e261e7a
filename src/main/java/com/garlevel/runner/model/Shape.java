package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.runner.util.CustomSerilizable;
import com.garlevel.runner.util.Util;

import java.io.InputStream;

/**
 * A shape definition read from the level file. One definition is shared by every placement
 * (AddedShape) that names its id, so per-placement state lives in AddedShape.
 */
public abstract class Shape implements CustomSerilizable {

	private int id;
	protected String userData;
	private boolean isVisible = true;
	private boolean isCollidable = true;
	protected boolean isRescaled;

	/**
	 * Base record: a 2-byte id, the user data string, then the visible and collidable flags, one
	 * byte each. Subclasses read their own data after it.
	 */
	@Override
	public void deserilize(InputStream i) throws Exception {
		id = Util.read(i, 2);
		userData = Util.readString(i);
		isVisible = Util.readBool(i);
		isCollidable = Util.readBool(i);
	}

	public abstract void paint(Canvas canvas, int x, int y, Paint paint);

	/**
	 * Draws at the given screen place, or nothing while the shape is hidden.
	 */
	public void paintUi(Canvas canvas, int x, int y, Paint paint) {
		if (isVisible) {
			paint(canvas, x, y, paint);
		}
	}

	public void update(AddedShape addedShape) {
	}

	/**
	 * The shape's box is its placement (plus group offset) in world x, which isRectCollision
	 * shifts by the camera; the given box is in screen coordinates.
	 */
	public AddedShape checkCollision(int x, int y, int width, int height, AddedShape item) {
		if (Util.isRectCollision(item.getX() + item.getAdditionalX(), item.getY() + item.getAdditionalY(),
				getWidth(), getHeight(), x, y, width, height)) {
			return item;
		}
		return null;
	}

	/**
	 * Tests the player's screen box against one placement. A placement hidden on its own (a
	 * picked-up member of a group) no longer collides; a hidden shape such as the gap still does.
	 */
	public AddedShape checkRelativeCollision(int x, int y, int width, int height, AddedShape item) {
		if (!item.isIsVisible()) {
			return null;
		}
		return checkCollision(x, y, width, height, item);
	}

	/**
	 * The base record has no size to scale; shapes with geometry scale it once.
	 */
	public void rescale(float screenScale) {
		isRescaled = true;
	}

	public abstract int getWidth();

	public abstract int getHeight();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserData() {
		return userData;
	}

	public boolean isIsVisible() {
		return isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public boolean isIsCollidable() {
		return isCollidable;
	}

	public void setIsCollidable(boolean isCollidable) {
		this.isCollidable = isCollidable;
	}
}
