/*
 * A flying enemy that moves left by EGLE_UPDATE_SPEED each update and caches a collision box from
 * its fly animation's current frame. It tests that box against the hero's collision box rather
 * than the rectangle passed in. setFirebullet(true) stops collision and movement and plays an
 * explosion. When the explosion ends, it clears the engine's only-hero-jump flag and removes
 * itself from the runner and the collidable list. It animates only during gameplay and otherwise
 * draws frame EGLE_ID.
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

public class Egle extends CustomShape {
    /**
     * These four fields are written only in update, so checkCollision sees the box from the last
     * update, and zeros before the first one.
     */
    private int collisionY;
    private int collisionX;
    private int collisionWidth;
    private int collisionHeight;
    private int EGLE_ID = 18;

    GAnim flyAnim = new GAnim(Constant.MAYATANTRA, 4);
    GAnim explosionAnim1 = new GAnim(Horse.horseGtantraObj, 7);
    private boolean firebullet = false;

    public boolean isFirebullet() {
        return firebullet;
    }

    public void setFirebullet(boolean firebullet) {
        this.firebullet = firebullet;
        if (isFirebullet()) {
            setIsCollidable(false);
        }
    }

    @Override
    public void paint(Canvas canvas, int xPos, int yPos, Paint paint) {
        if (!isFirebullet()) {
            if (HorseEngine.getState() == Constant.STATE_GAME_PLAY) {
                flyAnim.render(canvas, xPos, yPos, 0, true, paint);
            } else {
                Constant.MAYATANTRA.DrawFrame(canvas,
                        EGLE_ID, xPos, yPos, 0);
            }
        } else {
            explosionAnim1.render(canvas, xPos + (getWidth() >> 1), yPos + (getHeight() >> 1),
                    0, false, paint);
        }
    }

    private void setCollisonDimentions(GAnim flyAnim, AddedShape obj) {
        collisionWidth = flyAnim.getCurrentFrameWidth();
        collisionHeight = flyAnim.getCurrentFrameHeight();
        // For example, an object at x 400 and y 200 with extra Y 10 and a frame minimum of (5,
        // -30) gives a box at (405, 180); extra X is not added.
        collisionX = obj.getX() + flyAnim.getCurrentFrameMinimumX();
        collisionY = obj.getY() + obj.getAdditionalY() + flyAnim.getCurrentFrameMinimumY();
    }

    @Override
    public int getHeight() {
        return Constant.MAYATANTRA.getFrameHeight(flyAnim.getCurrentFrame());
    }

    public int getYPos() {
        return Constant.MAYATANTRA.getFrameY(flyAnim.getCurrentFrame());
    }

    @Override
    public int getWidth() {
        return Constant.MAYATANTRA.getFrameWidth(flyAnim.getCurrentFrame());
    }

    @Override
    public void update(AddedShape obj) {
        if (!isFirebullet()) {
            obj.setX(obj.getX() - Constant.EGLE_UPDATE_SPEED);
            setCollisonDimentions(flyAnim, obj);
        } else {
            if (explosionAnim1.isAnimationOver()) {
                // This flag is cleared before removal, once the explosion has finished.
                HorseEngine.getInstance().setonlyHeroJump(false);
                removedme(obj);
            }
        }
    }

    @Override
    public void reset() {
        explosionAnim1.reset();
        flyAnim.reset();
        // Assigns the field directly, so collidability is left unchanged here.
        this.firebullet = false;
    }

    private void removedme(AddedShape obj) {
        RunnerManager.getManager().removeAddedShape(obj);
        HorseEngine.getInstance().collidableObjectVector.removeElement(obj);
        setFirebullet(false);
    }

    @Override
    public AddedShape checkCollision(int rectx, int recty, int rectw, int recth, AddedShape obj) {

        // The rectangle arguments are ignored; the test is always against the engine's hero box.
        if (Util.isRectCollision(
                collisionX,
                collisionY,
                collisionWidth, collisionHeight,
                HorseEngine.getInstance().hero.getCollisionX(), HorseEngine.getInstance().hero.getCollisionY(),
                HorseEngine.getInstance().hero.getCollisionWidth(), HorseEngine.getInstance().hero.getCollisionHeight())) {
            return obj;
        }
        return null;
    }
}
