/*
 * Draws a resizable framed box from eight bitmaps and a fill colour: four corners, plus four edge
 * pieces tiled along the sides. paint tiles the top and bottom edges under one clip and the left
 * and right edges under another, then fills the interior with the colour. It draws the corners
 * last, so they cover the ends of the edge tiles.
 */
package com.garlevel.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

public class CornersPNGBox {
	private Bitmap leftTopImage;
	private Bitmap rightTopImage;
	private Bitmap leftBottomImage;
	private Bitmap rightBottomImage;
	private Bitmap topImage;
	private Bitmap leftImage;
	private Bitmap rightImage;
	private Bitmap bottomImage;
	private int color;

	public CornersPNGBox(Bitmap leftTopImage, Bitmap rightTopImage, Bitmap leftBottomImage, Bitmap rightBottomImage, Bitmap topImage,
			Bitmap leftImage, Bitmap rightImage, Bitmap bottomImage,int color) {
		super();
		this.leftTopImage = leftTopImage;
		this.rightTopImage = rightTopImage;
		this.leftBottomImage = leftBottomImage;
		this.rightBottomImage = rightBottomImage;
		this.topImage = topImage;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.bottomImage = bottomImage;
		this.color = color;
	}

	public void paint(Canvas canvas, int x, int y, int width, int height, Paint paint) {
		 
		canvas.save();
		int start = x + leftTopImage.getWidth();
		int end = x + width - rightTopImage.getWidth();
		// Clips so the last top or bottom tile, which can run past end, is cut off instead of
		// painting over the right corner.
		canvas.clipRect(start, y, start+width - 2 * rightTopImage.getWidth(), y + height);
		// Tiles step by the tile width from start while below end. With x=0, width 100, 10-pixel
		// corners and a 15-pixel tile, they start at 10, 25 ... 85, and the last one is clipped at
		// 90.
		for (int i = start; i < end; i += topImage.getWidth()) {
			GraphicsUtil.drawBitmap(canvas, topImage, i, y, 0);
		}
		start = x + leftBottomImage.getWidth();
		end = x + width - rightBottomImage.getWidth();
		int yval = y+height;
		for (int i = start; i < end; i += bottomImage.getWidth()) {
			// Bottom tiles are aligned so their lower edge sits on y + height.
			GraphicsUtil.drawBitmap(canvas, bottomImage, i, yval-bottomImage.getHeight(), 0);
		}
			
		
		// start and end now hold Y values for the vertical edges.
		start = y + leftTopImage.getHeight();
		end = y + height - leftBottomImage.getHeight();
		// Drops the horizontal clip before setting a vertical one for the side edges.
		canvas.restore();
		canvas.save();
		canvas.clipRect(x, start, x+width, start+ height -2 *leftBottomImage.getHeight());
		for (int i = start; i < end; i += leftImage.getHeight()) {
			GraphicsUtil.drawBitmap(canvas, leftImage, x, i, 0);

		}
		start = y + rightTopImage.getHeight();
		end = y + height - rightBottomImage.getHeight();
		for (int i = start; i < end; i += rightImage.getHeight()) {
			GraphicsUtil.drawBitmap(canvas, rightImage, x + width - rightImage.getWidth(), i, 0);

		}
		canvas.restore();
		 
		paint.setColor(color);
		// Fills the area inside the corner sizes, drawn over the edge tiles.
		GraphicsUtil.fillRect(x+leftTopImage.getWidth(), y+leftTopImage.getHeight(), width-leftTopImage.getWidth()-rightTopImage.getWidth(), height-leftTopImage.getHeight()-leftBottomImage.getHeight(),canvas,paint);
		GraphicsUtil.drawBitmap(canvas, leftTopImage, x, y, 0);
		GraphicsUtil.drawBitmap(canvas, rightTopImage, x + width - rightTopImage.getWidth(), y, 0);
		GraphicsUtil.drawBitmap(canvas, leftBottomImage, x, y + height - leftBottomImage.getHeight(), 0);
		GraphicsUtil.drawBitmap(canvas, rightBottomImage, x + width - rightBottomImage.getWidth(), y + height - rightBottomImage.getHeight(), 0);
		
	}
}
