package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.util.Util;

import java.io.InputStream;

/**
 * A red line from its placement to the placement plus (endX, endY).
 */
public class LineShape extends Shape {

	int endX;
	int endY;

	@Override
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		paint.setColor(Color.RED);
		canvas.drawLine(x, y, x + endX, y + endY, paint);
	}

	@Override
	public void deserilize(InputStream i) throws Exception {
		super.deserilize(i);
		// The end offset follows the base fields, 3 bytes each (2 bytes of size and a sign byte).
		endX = Util.read(i, 3);
		endY = Util.read(i, 3);
	}

	@Override
	public void rescale(float screenScale) {
		if (isRescaled) {
			return;
		}
		isRescaled = true;
		endX = RunnerManager.getScaleValue(endX, screenScale);
		endY = RunnerManager.getScaleValue(endY, screenScale);
	}

	@Override
	public int getWidth() {
		return Math.abs(endX);
	}

	@Override
	public int getHeight() {
		return Math.abs(endY);
	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height, AddedShape item) {
		int x1 = item.getX() + item.getAdditionalX();
		int y1 = item.getY() + item.getAdditionalY();
		if (Util.lineToRectangle(x1, y1, x1 + endX, y1 + endY, x, y, width, height)) {
			return item;
		}
		return null;
	}
}
