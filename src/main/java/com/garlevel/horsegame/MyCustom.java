/*
 * Draws a 20 by 20 filled box at the given point using color 0, which changes the caller's paint
 * color; reset and update do nothing.
 */
package com.garlevel.horsegame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.runner.model.CustomShape;

public class MyCustom extends CustomShape {

	public void reset() {

	}

	public void update() {

	}

	public void paint(Canvas surface, int x, int y, Paint paint) {
		
		 paint.setColor(0);
		 
		 GraphicsUtil.fillRect(x, y, getWidth(), getHeight(), surface, paint);
		
	}

	public int getWidth() {
		return 20;
	}

	public int getHeight() {
		return 20;
	}
}
