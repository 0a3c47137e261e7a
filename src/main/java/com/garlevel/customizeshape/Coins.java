/*
 * A collectible coin that spins during gameplay and, once marked collided, plays a collect
 * animation and then hides. The collision test accepts an overlap with either the caller's
 * rectangle or the horse's patch collision box. update does nothing, so the coin stays at its
 * AddedShape position. Its state changes only through setCoinsCollide, removedme and reset.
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

public class Coins extends CustomShape {

    GAnim coinCollectAnim = new GAnim(HorseEngine.getInstance().gTantra, 4);
    GAnim coinsanim = new GAnim(HorseEngine.getInstance().gTantra, 3);
    private boolean coinsCollide = false;

    @Override
    public void paint(Canvas canvas, int xPos, int yPos, Paint paint) {
        // Checked before drawing, so the frame that finishes the collect animation still renders
        // once and is hidden from then on.
        if (coinCollectAnim.isAnimationOver()) {

            setIsVisible(false);
        }
        // The last render argument differs only by game state: true during gameplay and false
        // otherwise.
        if (coinCollectAnim != null && isCoinsCollide()) {
            coinCollectAnim.render(canvas, xPos, yPos, 0, false, paint);
        } else if (HorseEngine.getState() == Constant.STATE_GAME_PLAY) {
            coinsanim.render(canvas, xPos, yPos, 0, true, paint);
        } else {
            coinsanim.render(canvas, xPos, yPos, 0, false, paint);
        }
    }

    @Override
    public void update(AddedShape obj) {

    }

    @Override
    public int getHeight() {
        // The size follows the spinning frame, even while the collect animation plays.
        return HorseEngine.getInstance().gTantra.getFrameHeight(coinsanim.getCurrentFrame());
    }

    @Override
    public int getWidth() {
        return HorseEngine.getInstance().gTantra.getFrameWidth(coinsanim.getCurrentFrame());
    }

    public boolean isCoinsCollide() {
        return coinsCollide;
    }

    public void setCoinsCollide(boolean coinsCollide) {
        this.coinsCollide = coinsCollide;

        // Passing true disables collision, passing false leaves collidability as it is, and reset
        // turns it back on.
        if (coinsCollide) {

            setIsCollidable(false);

        }
    }

    public void removedme(AddedShape obj) {
        RunnerManager.getManager().removeAddedShape(obj);
        // Re-enables collision and rewinds the collect animation after leaving the runner's
        // shapes, but leaves coinsCollide as it was.
        obj.getShape().setIsCollidable(true);
        coinCollectAnim.reset();
    }

    @Override
    public void reset() {
        coinsCollide = false;
        coinsanim.reset();
        coinCollectAnim.reset();
        setIsCollidable(true);
    }

    @Override
    public AddedShape checkCollision(int rectx, int recty, int rectw, int recth, AddedShape obj) {
        // The second box is the horse's position offset by the patch values. For example, a horse
        // at (100, 400) with patches (-10, -50, 30, 20) gives a 30 by 20 box at (110, 350).
        if (Util.isRectCollision(
                obj.getX() + obj.getAdditionalX(),
                obj.getY() + obj.getAdditionalY(),
                getWidth(), getHeight(),
                rectx, recty, rectw, recth) || Util.isRectCollision(obj.getX() + obj.getAdditionalX(),
                obj.getY() + obj.getAdditionalY(),
                getWidth(), getHeight(),
                Horse.getInstance().horseXPos() + Math.abs(Horse.getInstance().patchesCollsion[0]),
                Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().patchesCollsion[1]),
                Math.abs(Horse.getInstance().patchesCollsion[2]),
                Math.abs(Horse.getInstance().patchesCollsion[3]))) {
            return obj;
        }
        return null;
    }

}
