/*
 * Draws a bitmap looked up by the shape's user data key and reports collisions by rectangle
 * overlap. When no bitmap is found, it draws red "Image" text and reports a 20 by 20 size.
 */
package com.garlevel.runner.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.runner.util.Util;
import com.garlevel.util.Resources;

import java.io.InputStream;

public class ImageShape extends Shape {

	private Bitmap image;

	@Override
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		if (image == null) {
			paint.setColor(Color.RED);
			canvas.drawText("Image", x, y, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, image, x, y, 0);
		}
	}
	
	@Override
	public void deserilize(InputStream i) throws Exception {
		super.deserilize(i);
		// userData is filled by the superclass read, so that call must come first.
		image = Resources.getInstance().getImageFromKey(userData);
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public Bitmap getImage() {
		return image;
	}

	@Override
	public int getWidth() {
		if (image == null) {
			return 20;
		} else {
			return image.getWidth();
		}
	}

	@Override
	public int getHeight() {
		if (image == null) {
			return 20;
		}
		else {
			return image.getHeight();
		}
	}

	/**
	 * This image's box sits at the item position plus its group offset and is tested against the
	 * given rectangle. The item is returned on overlap, otherwise null.
	 */
	@Override
	public AddedShape checkCollision(int x, int y, int width, int height, AddedShape item) {
		if(Util.isRectCollision( item.getX() + item.getAdditionalX(), item.getY() + item.getAdditionalY(), 
				getWidth(), getHeight(), 
				x, y ,width, height)){
			return item;
		}
		else{
			return null;
		}

		
	}

}
