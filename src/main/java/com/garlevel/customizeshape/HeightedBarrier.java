/*
 * Draws a fixed barrier from one frame of the engine's sprite set and uses that frame's size as
 * its own. Each update copies the frame's collision box into collRect, and checkCollision places
 * that box at the shape's position to test overlap with a caller's rectangle.
 */
package com.garlevel.customizeshape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;

public class HeightedBarrier extends CustomShape {

    public HeightedBarrier() {
    }
    /**
     * Holds the collision box's x offset, y offset, width and height; all four stay zero until
     * update first runs.
     */
    int collRect[] = new int[4];
    @Override
    public void paint(Canvas canvas, int x, int y, Paint paint) {
        HorseEngine.getInstance().gTantra.DrawFrame(canvas, Constant.CONST_HEIGHTED_BARRIER_FRAME, x, y, 0);
    }
    
    @Override
    public void reset() {
    }
    @Override
    public int getHeight() {
        return HorseEngine.getInstance().gTantra.getFrameHeight(Constant.CONST_HEIGHTED_BARRIER_FRAME);
    }
    @Override
    public int getWidth() {
        return HorseEngine.getInstance().gTantra.getFrameWidth(Constant.CONST_HEIGHTED_BARRIER_FRAME);
    }
    @Override
    public void update(AddedShape baseObject) {
    	HorseEngine.getInstance().gTantra.getCollisionRect(Constant.CONST_HEIGHTED_BARRIER_FRAME, collRect, 0);
    }
    
    


@Override
public AddedShape checkCollision(int x, int y, int width, int height,
		AddedShape addedShape) {
	// Absolute values keep the offsets and sizes positive; the shape itself is returned on
	// overlap, null otherwise.
	if (Util.isRectCollision(addedShape.getX() + addedShape.getAdditionalX()  + Math.abs(collRect[0]),
            addedShape.getY() + addedShape.getAdditionalY() + Math.abs(collRect[1]),
            Math.abs(collRect[2]), Math.abs(collRect[3]), x, y, width, height)) {
        return addedShape;}
	return null;
}

}
