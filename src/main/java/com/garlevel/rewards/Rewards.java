/*
 * Draws the daily reward card bitmap at the control's origin. When the effect flag is set, it also
 * draws a ring of translucent white triangles fanning out from a point near the card's centre.
 * Each paint call with the effect on advances the rotation by 10 degrees, so the spin speed
 * depends on how often paint runs. The preferred size comes from the card image, so the control is
 * laid out exactly around it.
 */
package com.garlevel.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.helper.ProjectileMotion;
import com.garlevel.horsegame.Constant;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class Rewards extends CustomControl {

    public static int PADDING = Util.getScaleValue(18, Constant.xScale);
    public static int DISTANCE = Util.getScaleValue(10, Constant.xScale);
    boolean showEffect = false;
    /**
     * Rotation in degrees, kept in 0..350 by paintTringLeEffect; it starts at 10, so the first
     * painted frame uses 20.
     */
    int rotatingAngle = 10;
    int tringlesCount = 6;

    /**
     * Both radii are half the card width, so the triangle tips lie on a circle rather than an
     * ellipse.
     */
    int RADIUS1 = Constant.DAILY_CARD.getWidth() >> 1;
    int RADIUS2 = Constant.DAILY_CARD.getWidth() >> 1;
    int tringleWidth = Util.getScaleValue(10, Constant.xScale);

    public boolean isShowEffect() {
        return showEffect;
    }

    public void setShowEffect(boolean showEffect) {
        this.showEffect = showEffect;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {

        Constant.GFONT.setColor(0);

        GraphicsUtil.drawBitmap(canvas, Constant.DAILY_CARD.getImage(), 0.0F, 0.0F, 0);

        if (showEffect) {
            // The effect centre is the card's middle moved up by half of PADDING and down by one
            // font height.
            paintTringLeEffect(canvas, paint, Constant.DAILY_CARD.getWidth() >> 1, (Constant.DAILY_CARD.getHeight() >> 1) - (PADDING >> 1)
                    + Constant.GFONT.getFontHeight());
        }
        int rewardsX = getWidth();
        int rewardsY = Constant.GFONT.getFontHeight() + Constant.GFONT.getFontHeight();

        paint.setAlpha(255);

    }

    public void paintTringLeEffect(Canvas canvas, Paint paint, int centerX, int centerY) {

        // The two larger resource directories widen each triangle from a base of 10 to 15 before
        // scaling.
        if (Resources.getResDirectory().equals("xlarges")) {
            tringleWidth = Util.getScaleValue(15, Constant.xScale);
        } else if (Resources.getResDirectory().equals("xhres")) {
            tringleWidth = Util.getScaleValue(15, Constant.xScale);
        }

        // Wraps back to 0 at 360: 350 + 10 gives 360, which resets to 0.
        rotatingAngle = rotatingAngle + 10;
        if (rotatingAngle >= 360) {
            rotatingAngle = 0;
        }

        int sum = rotatingAngle;

        for (int i = 0; i < tringlesCount; i++) {

            // 360 / 6 spaces the triangles 60 degrees apart; with rotatingAngle 20, the edges
            // start at 80, 140, 200, 260, 320 and 380, so angles above 360 reach the trig helpers.
            sum += (360 / tringlesCount);

            // The radius times the trig value is shifted right by 14, dividing it by 16384, to
            // give the pixel offset from the centre.
            int x1 = centerX + ((RADIUS1 * ProjectileMotion.cos(sum)) >> 14);
            int y1 = centerY + ((RADIUS2 * ProjectileMotion.sin(sum)) >> 14);

            // The second edge sits tringleWidth further round, so the scaled width value serves as
            // the triangle's angular span.
            int x2 = centerX + ((RADIUS1 * ProjectileMotion.cos(sum + tringleWidth)) >> 14);
            int y2 = centerY + ((RADIUS2 * ProjectileMotion.sin(sum + tringleWidth)) >> 14);

            paint.setColor(0x80ffffff);
            GraphicsUtil.fillTriangle(canvas, paint, centerX, centerY, x1, y1, x2, y2);

        }

    }

    @Override
    public void reset() {

    }

    @Override
    public int getPreferredHeight() {
        return Constant.DAILY_CARD.getHeight();
    }

    @Override
    public int getPreferredWidth() {
        return Constant.DAILY_CARD.getWidth();
    }

    @Override
    public int getClassCode() {
        return -1;
    }

}
