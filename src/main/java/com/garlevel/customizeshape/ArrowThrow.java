/*
 * An enemy shape that plays a thrower animation and releases a Spear when that animation reaches
 * frame 3. After that it keeps the spear moving while it paints. Once a hit switches it to the
 * explosion animation, it hides and drops out of the collidable list after the explosion ends and
 * the spear has left. paint advances the spear, and update decides release and removal. Size and
 * collision box come from the thrower's current frame in Constant.MAYATANTRA.
 */
package com.garlevel.customizeshape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.helper.ProjectileMotion;
import com.garlevel.helper.Spear;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.Horse;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;

public class ArrowThrow extends CustomShape {

    GAnim explosionAnim1 = new GAnim(Horse.horseGtantraObj, 7);
    GAnim arrowThorwPerson = new GAnim(Constant.MAYATANTRA, 0);

    Spear spear;
    /**
     * Filled by getCollisionRect with frame 3's rect; entries 0 and 1 are used as absolute offsets
     * for the spear start.
     */
    int[] arrowStartPosition = new int[4];
    int lastX = -1, lastY, currentX, currentY;


    int thetaPaint, latestframe;
    ProjectileMotion parabolic = new ProjectileMotion();
    private boolean arrowthro = false;

    public ArrowThrow() {
        setArrowthro(false);
        arrowThorwPerson.reset();
        explosionAnim1.reset();
    }

    @Override
    public void paint(Canvas canvas, int xPos, int yPos, Paint paint) {
        // The spear exists only after release, and this flag is set at the same time it is
        // created.
        if (isArrowthro()) {
            spear.paint(canvas, Constant.SPEAR_SPEED, paint);
        }
        if (!bulletFire) {
            arrowThorwPerson.render(canvas, xPos, yPos, 0, false, paint);
        } else {
            explosionAnim1.render(canvas, xPos + getWidth(), yPos + (getHeight() >> 1), 0, false, paint);
        }
        // && binds tighter than ||, so the spear updates when it exists and either the thrower
        // animation is over or the spear's Y is still below SCREEN_HEIGHT.
        if (spear != null && arrowThorwPerson.isAnimationOver() || spear != null && spear.getCurrentY() < Constant.SCREEN_HEIGHT) {
            spear.update();
        }
    }

    @Override
    public int getHeight() {
        return Constant.MAYATANTRA.getFrameHeight(arrowThorwPerson.getCurrentFrame());
    }

    @Override
    public int getWidth() {
        return Constant.MAYATANTRA.getFrameWidth(arrowThorwPerson.getCurrentFrame());
    }

    @Override
    public void reset() {
        setArrowthro(false);
        arrowThorwPerson.reset();
        explosionAnim1.reset();
    }

    @Override
    public void update(AddedShape addedObj) {

        // The flag makes the release happen once per reset, even if the animation stays on frame 3
        // for several updates.
        if (arrowThorwPerson.getCurrentFrame() == 3 && !isArrowthro()) {
            setArrowthro(true);
            Constant.MAYATANTRA.getCollisionRect(3, arrowStartPosition, 0);
            // The start point is the object's position plus its extra offsets, moved by the frame
            // offsets. For example, x 200 with extra 10 and offset -30 gives currentX 180.
            currentY = addedObj.getY() +
                    addedObj.getAdditionalY() - (Math.abs(arrowStartPosition[1]));
            currentX = addedObj.getX() +
                    addedObj.getAdditionalX() - (Math.abs(arrowStartPosition[0]));
            spear = new Spear(currentX, currentY, Constant.MAYATANTRA);
        }
        // Removal waits for the explosion to finish and for the spear to be absent or past the
        // bottom of the screen.
        if (explosionAnim1.isAnimationOver() && isBulletFire() && (spear == null || spear.getCurrentY() > Constant.SCREEN_HEIGHT)) {
            removedme(addedObj);
        }

    }

    public boolean isArrowthro() {
        return arrowthro;
    }

    public void setArrowthro(boolean arrowthro) {
        this.arrowthro = arrowthro;
    }

    private boolean bulletFire = false;

    public boolean isBulletFire() {
        return bulletFire;
    }

    public void setBulletFire(boolean bulletFire) {
        this.bulletFire = bulletFire;

        // Only switching to true changes collidability; it stops further collisions once hit.
        if (isBulletFire()) {
            setIsCollidable(false);
        }
    }

    /**
     * Hides the shape and drops it from the engine's collidable list without going through
     * RunnerManager. It then clears bulletFire, which switches paint back to the thrower
     * animation.
     */
    private void removedme(AddedShape addedObj) {
        addedObj.getShape().setIsVisible(false);
        addedObj.getShape().setIsCollidable(false);
        HorseEngine.getInstance().collidableObjectVector.removeElement(addedObj);
        setBulletFire(false);
    }


    @Override
    public AddedShape checkCollision(int rectx, int recty, int rectw, int recth, AddedShape addedObj) {
        // The box sits at the object's position plus its extra offsets and is sized by the current
        // thrower frame.
        if (Util.isRectCollision(
                addedObj.getX() + addedObj.getAdditionalX(),
                addedObj.getY() + addedObj.getAdditionalY(),
                getWidth(), getHeight(),
                rectx, recty, rectw, recth)) {
            return addedObj;
        }
        return null;
    }

}
