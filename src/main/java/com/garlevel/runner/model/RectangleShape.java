/*
 * A solid red rectangle whose size is read from the stream after the base shape fields. Rescaling
 * happens once, guarded by the inherited isRescaled flag. Collision has two modes: for patch
 * shapes, sample points of the horse are tested against the rectangle shifted into camera space;
 * every other shape uses plain rectangle overlap.
 */
package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.Horse;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.util.Util;

import java.io.InputStream;

public class RectangleShape extends Shape {

	int width;
	int height;

	@Override
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		paint.setColor(Color.RED);
		GraphicsUtil.fillRect(x, y, getWidth(), getHeight(), canvas, paint);
	}

	@Override
	public void deserilize(InputStream i) throws Exception {
		super.deserilize(i);
		width = Util.read(i, 2);
		height = Util.read(i, 2);
	}

	/**
	 * Sets the raw size without touching the rescale flag, so values set after a rescale stay
	 * unscaled.
	 */
	public void setDiamentions(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void rescale(float screenScale) {
		// Without this flag a second call would apply the scale again to the already scaled size.
		if(isRescaled)
		{
			return;
		}
		isRescaled = true;
		width = RunnerManager.getScaleValue(width, screenScale);
		height = RunnerManager.getScaleValue(height, screenScale);
	}
	
	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height, AddedShape item) {

		// The rectangle's x is shifted by camera x to match the horse position. The horse x points
		// use absolute offsets: back is horseX+|p0|, middle adds |p2|/2, and front adds |p2|; all
		// three use y horseY-|p1|+|p3|. For example, horseX 100, p0 -10 and p2 40 give 110, 130
		// and 150.
		if (item.getShape().getId() == Constant.PATCH_CUST_ID) {
			// The horse's middle point must be inside, plus either its front or its back point
			if (Util.isInRect(item.getX() + item.getAdditionalX() - RunnerManager.getManager().getCurrentCamX(),
					item.getY() + item.getAdditionalY(), getWidth(), getHeight(),
					Horse.getInstance().horseXPos() + Math.abs(Horse.getInstance().patchesCollsion[0])
							+ (Math.abs(Horse.getInstance().patchesCollsion[2]) >> 1),
					Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().patchesCollsion[1])
							+ Math.abs(Horse.getInstance().patchesCollsion[3]))
					&& (Util.isInRect(
							item.getX() + item.getAdditionalX() - RunnerManager.getManager().getCurrentCamX(),
							item.getY() + item.getAdditionalY(), getWidth(), getHeight(),
							Horse.getInstance().horseXPos() + Math.abs(Horse.getInstance().patchesCollsion[0]),
							Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().patchesCollsion[1])
									+ Math.abs(Horse.getInstance().patchesCollsion[3]))
					|| Util.isInRect(
							item.getX() + item.getAdditionalX() - RunnerManager.getManager().getCurrentCamX(),
							item.getY() + item.getAdditionalY(), getWidth(), getHeight(),
							Horse.getInstance().horseXPos() + Math.abs(Horse.getInstance().patchesCollsion[0])
									+ Math.abs(Horse.getInstance().patchesCollsion[2]),
							Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().patchesCollsion[1])
									+ Math.abs(Horse.getInstance().patchesCollsion[3])))) {
				return item;
			}
		} else {
			// World-space overlap uses the item position plus group offset with no camera shift.
			// The box uses this rectangle's own fields through getWidth and getHeight, while width
			// and height here are the parameters of the other rectangle.
			if (Util.isRectCollision(item.getX() + item.getAdditionalX(), item.getY() + item.getAdditionalY(),
					getWidth(), getHeight(), x, y, width, height)) {
				return item;
			} else {
				return null;
			}
		}

		// Reached only when the patch point test fails.
		return null;
	}
}
