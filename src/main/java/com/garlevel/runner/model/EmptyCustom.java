package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stands for a custom class while the level is read; RunnerManager swaps it for the class Customize
 * gives for its class id. With no such class it stays, drawing nothing and taking no room.
 */
public class EmptyCustom extends CustomShape {

	@Override
	public void reset() {
	}

	@Override
	public void paint(Canvas canvas, int x, int y, Paint paint) {
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}
}
