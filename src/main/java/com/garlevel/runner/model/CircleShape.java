/*
 * Reads a circle's radius after the base shape fields, scales it once to the screen, paints it and
 * tests the player's box against it.
 */
package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.util.Util;

import java.io.InputStream;

/**
 * A filled red circle; its placement is the top-left corner of the circle's box.
 */
public class CircleShape extends Shape {

	/**
	 * Radius in pixels after rescale; the width and height are both twice it.
	 */
	int radius;

	@Override
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		paint.setColor(Color.RED);
		canvas.drawCircle(x + radius, y + radius, radius, paint);
	}

	@Override
	public void deserilize(InputStream i) throws Exception {
		super.deserilize(i);
		// The radius follows the base fields, 2 bytes.
		radius = Util.read(i, 2);
	}

	@Override
	public void rescale(float screenScale) {
		// The isRescaled flag keeps a second call from scaling the radius twice.
		if (isRescaled) {
			return;
		}
		isRescaled = true;
		radius = RunnerManager.getScaleValue(radius, screenScale);
	}

	@Override
	public int getWidth() {
		return radius << 1;
	}

	@Override
	public int getHeight() {
		return radius << 1;
	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height, AddedShape item) {
		// The centre is the placement plus its added offset plus the radius: placed at (10, 20),
		// no offset, radius 5 gives (15, 25).
		if (Util.circleToRectangle(item.getX() + item.getAdditionalX() + radius,
				item.getY() + item.getAdditionalY() + radius, radius, x, y, width, height)) {
			return item;
		}
		return null;
	}
}
