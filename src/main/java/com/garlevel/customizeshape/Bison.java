/*
 * An obstacle that moves left by BISON_UPDATE_SPEED each update, animating during gameplay and
 * drawing the still frame BULL_ID otherwise. setFirebullet(true) marks it hit: it stops colliding,
 * freezes in place, and shows an explosion centred on it. When the explosion ends, it removes
 * itself from both the runner's shapes and the engine's collidable list. reset restores the
 * running state so the object can be reused.
 */
package com.garlevel.customizeshape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.Horse;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;

public class Bison extends CustomShape {
    private boolean firebullet = false;
    private int BULL_ID = 0;


    GAnim bullAnim = new GAnim(HorseEngine.getInstance().gTantra, 0);
    GAnim dustAnim = new GAnim(HorseEngine.getInstance().gTantra, 1);
    GAnim explosionAnim1 = new GAnim(Horse.horseGtantraObj, 7);

    @Override
    public void paint(Canvas canvas, int xPos, int yPos, Paint paint) {

        if (!isFirebullet()) {
            if (HorseEngine.getState() == Constant.STATE_GAME_PLAY) {
                bullAnim.render(canvas, xPos, yPos, 0, true, paint);
            } else {

                HorseEngine.getInstance().gTantra.DrawFrame(canvas,
                        BULL_ID, xPos, yPos, 0);
            }
        } else {
            // The y position sits half a height above yPos, because the collision box extends
            // upward from yPos; for example, height 40 and yPos 300 give 280.
            explosionAnim1.render(canvas, xPos + (getWidth() >> 1), yPos - getHeight()
                    + (getHeight() >> 1), 0, false, paint);

        }
    }

    @Override
    public void update(AddedShape obj) {
        if (!isFirebullet()) {
            // Movement stops once hit, so the explosion stays where the bison was.
            obj.setX(obj.getX() - Constant.BISON_UPDATE_SPEED);
        } else {
            if (explosionAnim1.isAnimationOver()) {

                removedme(obj);

            }
        }
    }

    @Override
    public int getHeight() {
        return HorseEngine.getInstance().gTantra.getFrameHeight(bullAnim.getCurrentFrame());
    }

    @Override
    public int getWidth() {

        return HorseEngine.getInstance().gTantra.getFrameWidth(bullAnim.getCurrentFrame());
    }

    @Override
    public void reset() {
        explosionAnim1.reset();
        bullAnim.reset();
        // Assigns the field directly, so collidability is left unchanged here.
        firebullet = false;
    }

    public boolean isFirebullet() {
        return firebullet;
    }

    public void setFirebullet(boolean firebullet) {
        this.firebullet = firebullet;
        if (firebullet) {

            setIsCollidable(false);
        }

    }

    public void removedme(AddedShape obj) {
        RunnerManager.getManager().removeAddedShape(obj);
        HorseEngine.getInstance().collidableObjectVector.removeElement(obj);
        // The flag is cleared only after the shape has left both lists.
        setFirebullet(false);

    }

    @Override
    public AddedShape checkCollision(int rectx, int recty, int rectw, int recth, AddedShape obj) {
        // The object's Y is treated as the bottom edge; for example, Y 300 with height 40 gives a
        // box from 260 to 300.
        if (Util.isRectCollision(
                obj.getX() + obj.getAdditionalX(),
                obj.getY() + obj.getAdditionalY() - getHeight(),
                getWidth(), getHeight(),
                rectx, recty, rectw, recth)) {
            return obj;
        }
        return null;
    }

}
