/*
 * Scrolls one background bitmap sideways as an endless strip by keeping two copies side by side.
 * update moves both copies left by the game speed plus this layer's own speed. paint draws both
 * copies inside a clip band that starts at y and is as tall as the image.
 */
package com.garlevel.horsegame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

public class BGLayer {

	private Bitmap img;
	private int x, y;
	private int relativeSpeed;
	private int lastX = 0;
	private int clipX, clipY, clipWidth, clipHeight;

	public BGLayer(Bitmap img, int y, int speed) {
		this.img = img;
		this.y = y;
		// The second copy starts right after the first, which starts at x = 0.
		lastX = img.getWidth();
		relativeSpeed = speed;
	}

	public void paint(Canvas canvas, Paint paint) {
		clipX = 0;
		clipY = y;
		clipWidth = Constant.SCREEN_WIDTH;
		clipHeight = img.getHeight();

		canvas.save();
		canvas.clipRect(0, clipY, Constant.SCREEN_WIDTH, clipY + clipHeight);
		GraphicsUtil.drawBitmap(canvas, img, x, y, 5);
		// The second copy is skipped only while the first sits exactly at the left edge.
		if (x != 0)
			GraphicsUtil.drawBitmap(canvas, img, lastX, y, 5);
		canvas.restore();
	}

	public void update() {
		x -= HorseEngine.getGameSpeed() + getRelativeSpeed();
		lastX -= HorseEngine.getGameSpeed() + getRelativeSpeed();

		// Wrap each copy of the image behind the other once it has scrolled off screen
		if (x <= -img.getWidth()) {
			x = lastX + img.getWidth();
		}
		if (lastX <= -img.getWidth()) {
			lastX = x + img.getWidth();
		}

	}

	public int getRelativeSpeed() {
		return relativeSpeed;
	}

	public void setRelativeSpeed(int relativeSpeed) {
		this.relativeSpeed = relativeSpeed;
	}

}
