/*
 * Moves a stone obstacle left by a fixed step each update, animating it during play and showing a
 * still frame in other states. Its size comes from the current animation frame, and reset restarts
 * that animation. checkCollision treats the placed y as the stone's bottom edge.
 */
package com.garlevel.customizeshape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;

public class RollingStone extends CustomShape {

    private int STONE_ID = 7;
    GAnim stoneAnim = new GAnim(HorseEngine.getInstance().gTantra, 2);

    public RollingStone() {

    }

    @Override
    public void paint(Canvas canvas, int x, int y, Paint paint) {
        // Any state other than STATE_GAME_PLAY draws frame STONE_ID, so the stone appears frozen.
        if (HorseEngine.getState() == Constant.STATE_GAME_PLAY) {
            stoneAnim.render(canvas, x, y, 0, true, paint);
        } else {
            HorseEngine.getInstance().gTantra.DrawFrame(canvas, STONE_ID, x,
                    y, 0);
        }
    }

    @Override
    public int getHeight() {
        return HorseEngine.getInstance().gTantra.getFrameHeight(stoneAnim
                .getCurrentFrame());
    }

    @Override
    public void update(AddedShape baseObject) {
        baseObject.setX(baseObject.getX() - Constant.ROLLINGSTONE_UPDATE_SPEED);
    }

    @Override
    public int getWidth() {
        return HorseEngine.getInstance().gTantra.getFrameWidth(stoneAnim
                .getCurrentFrame());
    }

    @Override
    public void reset() {
        stoneAnim.reset();
    }
    
    
    @Override
    public AddedShape checkCollision(int currentX, int currentY, int width, int height, AddedShape addedShape) {

	    // The box's top is y plus additionalY minus height, so y marks the bottom: with y 300,
	    // additionalY 0 and height 40, the box spans 260 to 300.
	    if (Util.isRectCollision(addedShape.getX() + addedShape.getAdditionalX(), addedShape.getY()
	            + addedShape.getAdditionalY() - getHeight(), getWidth(), getHeight(), currentX, currentY, width, height)) {
	        return addedShape;
	    }

	    return null;
	}

}
