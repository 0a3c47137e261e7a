/*
 * Builds and drives a three-layer parallax backdrop. init loads one of two image sets and wraps
 * its sky and two hill bitmaps in BGLayer objects, each with its own y position and speed. paint
 * and update then walk the layers in array order, so index 0 is drawn first and later layers cover
 * it.
 */
package com.garlevel.horsegame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

public class Background {

	public static final int TOTAL_LAYERS = 3;

	/**
	 * Scratch reference shared by the paint and update loops; it keeps the last layer visited.
	 */
	BGLayer bGLayer;
	public BGLayer layers[] = new BGLayer[TOTAL_LAYERS];

	/**
	 * Any typeId other than 0 selects the second image set, and load runs before getImage so those
	 * bitmaps are loaded first.
	 */
	public void init(int typeId) {
		if (typeId == 0) {
			load(0);
			layers[0] = new BGLayer(Constant.BGIMAGE_SKY.getImage(), 0, Constant.SKY_LAYER_SPEED);
			layers[1] = new BGLayer(Constant.BGIMAGE_HILLS_1.getImage(), Constant.HILL1_Y_POS,
					Constant.HILLS1_LAYER_SPEED);
			layers[2] = new BGLayer(Constant.BGIMAGE_HILLS_0.getImage(), Constant.HILL0_Y_POS,
					Constant.HILLS0_LAYER_SPEED);
		} else {
			load(1);
			layers[0] = new BGLayer(Constant.BGIMAGE_SKY1.getImage(), 0, Constant.SKY_LAYER_SPEED);
			layers[1] = new BGLayer(Constant.BGIMAGE_HILLS_11.getImage(), Constant.HILL1_Y_POS,
					Constant.HILLS1_LAYER_SPEED);
			layers[2] = new BGLayer(Constant.BGIMAGE_HILLS_01.getImage(), Constant.HILL0_Y_POS,
					Constant.HILLS0_LAYER_SPEED);
		}
	}

	public void load(int typeId) {
		if (typeId == 0) {
			Constant.BGIMAGE_SKY.loadImage();
			Constant.BGIMAGE_HILLS_0.loadImage();
			Constant.BGIMAGE_HILLS_1.loadImage();
		} else {
			Constant.BGIMAGE_SKY1.loadImage();
			Constant.BGIMAGE_HILLS_11.loadImage();
			Constant.BGIMAGE_HILLS_01.loadImage();
		}
	}

	/**
	 * Clears the images of both sets, whichever one was loaded.
	 */
	public void unload() {
		Constant.BGIMAGE_SKY.clear();
		Constant.BGIMAGE_HILLS_1.clear();
		Constant.BGIMAGE_HILLS_0.clear();
		Constant.BGIMAGE_SKY1.clear();
		Constant.BGIMAGE_HILLS_11.clear();
		Constant.BGIMAGE_HILLS_01.clear();
	}

	public void paint(Canvas canvas, Paint paint) {
		paint.setColor(0xffffffff);
		// The whole screen is filled white first, so any area the layers leave uncovered shows
		// white.
		GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
		for (int i = 0; i < layers.length; i++) {
			bGLayer = layers[i];
			// The null check lets paint and update run before init without failing.
			if (bGLayer != null)
				bGLayer.paint(canvas, paint);
		}
	}

	public void update() {
		for (int i = 0; i < layers.length; i++) {
			bGLayer = layers[i];
			if (bGLayer != null) {
				bGLayer.update();
			}
		}
	}
}
