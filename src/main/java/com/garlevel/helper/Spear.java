/*
 * A thrown spear that follows a ProjectileMotion arc from its start point and draws one of five
 * sprite frames matching its direction. update advances the motion and derives the heading from
 * the previous and new positions with getSlope. It maps that heading to the nearest entry of
 * engles, and so to a frame in redirectionalArray, then tests the spear's segment against the hero
 * and horse rectangles. paint draws the chosen frame shifted by the camera until the spear has
 * hit.
 */
package com.garlevel.helper;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.Horse;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.runner.util.Util;

public class Spear {

	private int currentX;
	private int currentY;
	
	private int lastY;
	/**
	 * -1 marks that update has not run yet.
	 */
	private int lastX = -1;
	/**
	 * Set by this spear's hit; it stops this spear's painting and collision checks.
	 */
	private boolean collide =false;
	

	/**
	 * Parallel to engles: the frame at index i is drawn when the heading is nearest engles[i], so
	 * both arrays must keep the same length and order.
	 */
	private int[] redirectionalArray = {5,6,7,8,9};
	private int[] engles = {224,202,180,158,136};
	private GTantra gtantra;


	/**
	 * Filled from the current frame's collision rectangles 0 and 1; only the value at index 1 of
	 * each is read.
	 */
	private int[] startXY = new  int[4];
	private int[] endXY = new  int[4];

	ProjectileMotion motion = new ProjectileMotion();
	private int currentFrame;



	public Spear(int xCord, int yCord, GTantra gtantra) {
		collide = false;
		setCurrentX(xCord);
		setCurrentY(yCord);
		motion.initFromHeight(getCurrentX(), getCurrentY(), Constant.SPEAR_PROJECTION_HEIGHT, 135);
		// The speed is chosen once from HorseEngine.isSpeedUP at construction and is not rechecked
		// later.
		if (!HorseEngine.isSpeedUP()) {
			motion.setUpdateSpeed(Constant.SPEAR_MOTION_SPEED);
		} else {
			motion.setUpdateSpeed(Constant.SPEAR_MOTION_SPEED1);
		}
		currentFrame = 0;
		this.gtantra  = gtantra;

		// Read from Constant.MAYATANTRA, not from the gtantra parameter that paint draws with.
		Constant.MAYATANTRA.getCollisionRect(redirectionalArray[currentFrame], startXY, 0);
		Constant.MAYATANTRA.getCollisionRect(redirectionalArray[currentFrame], endXY, 1);
	}

	public void paint(Canvas canvas, int cameraX, Paint paint) {
		if(!collide){
			gtantra.DrawFrame(canvas, redirectionalArray[currentFrame], getCurrentX()-cameraX,getCurrentY(), 0);
		}
	}



	public void update() {
		boolean isFirstUpdate = lastX == -1;
		
		lastX = getCurrentX();
		lastY = getCurrentY();
		
		motion.update();
		
		// On the first update there is no earlier motion step to compare with, so frame index 0 is
		// kept.
		if (isFirstUpdate) {
			currentFrame = 0;
		} else {
			// Heading from the old position to the new one, e.g. moving straight left (dx -10, dy
			// 0) gives 179, nearest to 180, so index 2 and frame 7.
			int angle = getSlope(lastX, lastY, motion.getX(), motion.getY());
			currentFrame = getClosestEngleIndex(angle);
		}
		
		setCurrentX(motion.getX());
		setCurrentY(motion.getY());

	
		Constant.MAYATANTRA.getCollisionRect(redirectionalArray[currentFrame], startXY, 0);
		Constant.MAYATANTRA.getCollisionRect(redirectionalArray[currentFrame], endXY, 1);
		
		if(!collide){
			
			checkCollisionWithArrow();
			
		}


		
	}
	
	/**
	 * The strict comparison keeps the earlier index on ties, e.g. 191 is 11 from both 202 and 180
	 * and returns index 1.
	 */
	public int getClosestEngleIndex(int angle) {
		int min = Integer.MAX_VALUE, index = -1;
		for (int i = 0; i < engles.length; ++i) {
			if (min > Math.abs(angle - engles[i])) {
				min = Math.abs(angle - engles[i]);
				index = i;
			}
		}
		
		return index;
	}
	
	/**
	 * Returns whole degrees in 0..359 using integer arithmetic only. Any vertical move returns 90
	 * whatever the sign of dy; e.g. dx 10, dy 0 gives angle 0 and so 0 degrees.
	 */
	public static int getSlope(int x1, int y1, int x2, int y2) {
        int dy = y2 - y1;
        int dx = x2 - x1;

        if (dx == 0) {
            return 90; // Tangent at that angle is undefined
        }

        int ady = Math.abs(dy);
        int angle;

        if (dx >= 0) {
            angle = 12873 - ((dx - ady) * 12873 / (dx + ady));
        } else {
            angle = 38619 - ((dx + ady) * 12873 / (ady - dx));
        }

        // A negative dy negates the angle before conversion, e.g. dx 10, dy -10 gives -12873, then
        // (-12873 * 57) >> 14 = -45, wrapped to 315.
        angle *= (dy < 0) ? -1 : 1;
        int deg = (angle * 57) >> 14;
        return deg < 0 ? deg + 360 : deg;
    }

	public int getCurrentX() {
		return currentX;
	}

	public void setCurrentX(int currentX) {
		this.currentX = currentX;
	}

	public int getCurrentY() {
		return currentY;
	}

	public void setCurrentY(int currentY) {
		this.currentY = currentY;
	}
	



	public void checkCollisionWithArrow(){
		
		
		
		// The segment runs from one frame width left of the spear, at the start offset's y, to the
		// spear's x at the end offset's y.
		int startXX =getCurrentX()-Constant.MAYATANTRA.getFrameWidth(redirectionalArray[currentFrame]);
		int startYY = motion.getY() + startXY[1];


		int endXY_X = motion.getX();
		int endXY_Y = getCurrentY()+endXY[1];

		if(	lineToRectangle(startXX, startYY, endXY_X, endXY_Y, HorseEngine.getInstance().hero.getCollisionX(), HorseEngine.getInstance().hero.getCollisionY(), HorseEngine.getInstance().hero.getCollisionWidth(), HorseEngine.getInstance().hero.getCollisionHeight())
				|| lineToRectangle(startXX, startYY, endXY_X, endXY_Y, Horse.getInstance().getCollsionX(), Horse.getInstance().getCollisionY(), Horse.getInstance().getCollisionWidth(), Horse.getInstance().getCollisionHeight())){

			// Damage needs a heart count of at least 0, no shield, and a horse not already
			// colliding. A spear that touches while any of these fails keeps checking on later
			// updates. After this decrement SAVED_HEART can reach -1.
			if(HorseEngine.SAVED_HEART >= 0 && !HorseEngine.getInstance().isShield() && Horse.getHorseState()!=Constant.STATE_HORSE_COLLIDE) {
				HorseEngine.SAVED_HEART--;
				HorseEngine.setLooseLife(true);
				collide = true;
			}
		}

	}


	public static boolean lineToRectangle(int x1Rect, int y1Rect,
			int x2Rect, int y2Rect, int rectX, int rectY, int rectWidth, int rectHeight) {

			int rectRight  = rectX + rectWidth;
			int rectBottom  = rectY + rectHeight;
			int f00, f01, f02, f03;
			// If both endpoints lie beyond the same edge, the segment cannot reach the rectangle;
			// these cheap tests run before the four Util.getFx evaluations.
			if (x1Rect > rectRight && x2Rect > rectRight) {
			return false;
			}

			if (x1Rect < rectX && x2Rect < rectX) {
			return false;
			}

			if (y1Rect > rectBottom && y2Rect > rectBottom) {
			return false;
			}

			if (y1Rect < rectY && y2Rect < rectY) {
			return false;
			}

			f00 = Util.getFx(x1Rect, y1Rect, x2Rect, y2Rect, rectX,
			rectY);
			f01 = Util.getFx(x1Rect, y1Rect, x2Rect, y2Rect, rectRight,
			rectY);
			f02 = Util.getFx(x1Rect, y1Rect, x2Rect, y2Rect, rectX,
			rectBottom);
			f03 = Util.getFx(x1Rect, y1Rect, x2Rect, y2Rect, rectRight,
			rectBottom);

			// The line misses only when all corners lie strictly on one side of it.
			if ((f00 >= 0 || f01 >= 0 || f02 >= 0 || f03 >= 0)
			&& (f00 <= 0 || f01 <= 0 || f02 <= 0 || f03 <= 0)) {
			return true;
			}

			return false;
	}

}
