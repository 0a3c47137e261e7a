/*
 * Runs a mounted enemy that moves forward each tick and can throw a spear left at the hero. update
 * moves the shape, launches the spear when arrowThorw is set, slides it left and takes a heart on
 * its first hit. paint draws horse and rider, or, once firebullet is set, an explosion that ends
 * by hiding the shape. Each update stores the current run frame's collision box in position, which
 * paint uses to place the rider.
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
import com.garlevel.runner.model.Point;
import com.garlevel.util.Util;

import java.util.Vector;

public class HorseMen extends CustomShape {
	public Vector enemyBulletList = new Vector();

	/**
	 * Spear position in screen coordinates; null until a throw, and cleared again by reset.
	 */
	Point spearPos = null;

	private int HORSE_FRAME = 31;
	private int MAN_FRAME = 10;
	int position[] = new int[4];
	int arrowPos[] = new int[4];
	private boolean arrowThorw = false;
	private boolean firebullet = false;
	/**
	 * Set on the spear's first hit so later overlaps cost no more hearts; only the constructor
	 * clears it, not reset.
	 */
	private boolean collide = false;

	GAnim explosionAnim1 = new GAnim(Horse.horseGtantraObj, 7);
	GAnim horserun = new GAnim(Horse.horseGtantraObj, 8);

	public HorseMen() {
		collide = false;
	}

	public boolean isArrowThorw() {
		return arrowThorw;
	}

	public void setArrowThorw(boolean arrowThorw) {
		this.arrowThorw = arrowThorw;
	}

	public boolean isFirebullet() {
		return firebullet;
	}

	/**
	 * Setting true also turns off collision; setting false leaves the collidable flag as it was.
	 */
	public void setFirebullet(boolean firebullet) {
		this.firebullet = firebullet;
		if (firebullet) {
			setIsCollidable(false);
		}
	}

	@Override
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		if (!this.isFirebullet()) {
			if (HorseEngine.getState() == Constant.STATE_GAME_PLAY) {
				horserun.render(canvas, x, y, 0, true, paint);
			} else {
				Horse.horseGtantraObj.DrawFrame(canvas, HORSE_FRAME, x, y, 0);
			}

			// The rider goes at the box's x offset and at its y offset plus box height, each made
			// positive with abs.
			Constant.MAYATANTRA.DrawFrame(canvas, MAN_FRAME, x
					+ Math.abs(position[0]), y + Math.abs(position[1])
					+ Math.abs(position[3]), 0);
			Constant.MAYATANTRA.DrawFrame(canvas, MAN_FRAME, x
					+ Math.abs(position[0]), y + Math.abs(position[1])
					+ Math.abs(position[3]), 0);
		} else {

			if (!explosionAnim1.isAnimationOver()) {
				// Half the current frame size centres the explosion: a 60 by 40 frame places it 30
				// right and 20 down.
				explosionAnim1.render(canvas, x + (getWidth() >> 1), y
						+ (getHeight() >> 1), 0, false, paint);
			} else {
				// The shape hides only after the explosion ends and the spear, if one was thrown,
				// is fully past the left edge.
				if ((spearPos == null || spearPos.getX() + Constant.MAYATANTRA.getFrameWidth(Constant.CONST_ARROW_FRAME) < 0)
						&& explosionAnim1.isAnimationOver()) {
					HorseEngine.getInstance().setonlyHeroJump(false);
					setFirebullet(false);
					setIsVisible(false);
				}
			}
		}

		// the spear is only drawn once it has been thrown
		if (HorseEngine.SAVED_HEART > -1 && spearPos != null) {
			Constant.MAYATANTRA.DrawFrame(canvas, Constant.CONST_ARROW_FRAME, spearPos.getX(), spearPos.getY(), 0);
		}

	}

	@Override
	public int getHeight() {
		return Horse.horseGtantraObj
				.getFrameHeight(horserun.getCurrentFrame());
	}

	@Override
	public int getWidth() {
		return Horse.horseGtantraObj.getFrameWidth(horserun.getCurrentFrame());
	}

	@Override
	public void reset() {
		firebullet = false;
		spearPos = null;
	}

	@Override
	public void update(AddedShape baseObject) {

		Horse.horseGtantraObj.getCollisionRect(horserun.getCurrentFrame(),
				position, 0);
		if (!this.isFirebullet()) {

			baseObject.setX(baseObject.getX() + Constant.HORSEMEN_SPEED);
			if (this.isArrowThorw()) {
				Constant.MAYATANTRA.getCollisionRect(14, arrowPos, 0);
				// Camera x is subtracted, so spearPos holds screen coordinates, matching the
				// x+width > 0 test below.
				int x = baseObject.getX()
						+ baseObject.getAdditionalX()

						- RunnerManager.getManager().getCurrentCamX();
				int y = baseObject.getY() + baseObject.getAdditionalY();

				// The spear starts at the shape's own top-left, and clearing the flag makes one
				// request throw one spear.
				spearPos = new Point(x, y);
				this.setArrowThorw(false);

			}
		}
		if (spearPos != null) {
			int x = spearPos.getX();

			// The spear moves only while part of it is on screen: with a 20-wide frame, x of -15
			// gives 5 and it moves, x of -20 gives 0 and it stops.
			if (x + Constant.MAYATANTRA.getFrameWidth(Constant.CONST_ARROW_FRAME) > 0) {
				x = x - Constant.SPEAR_SPEED;
				spearPos.setX(x);
				if (Util.isRectCollision(
						HorseEngine.getInstance().hero.getCollisionX(),
						HorseEngine.getInstance().hero.getCollisionY(),
						HorseEngine.getInstance().hero.getCollisionWidth(),
						HorseEngine.getInstance().hero.getCollisionHeight(),
						spearPos.getX(), spearPos.getY(),
						Constant.MAYATANTRA.getFrameWidth(Constant.CONST_ARROW_FRAME),
						Constant.MAYATANTRA.getFrameHeight(Constant.CONST_ARROW_FRAME))
						&& !collide) {
					// A heart is taken only while hearts remain above -1, the hero has no shield
					// and the horse is not already in its collide state.
					if (!(HorseEngine.SAVED_HEART <= -1)
							&& !HorseEngine.getInstance().isShield()) {
						if (Horse.getHorseState() != Constant.STATE_HORSE_COLLIDE) {
							HorseEngine.SAVED_HEART--;
							HorseEngine.setLooseLife(true);
							collide = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Detaches the shape from the runner and from the engine's collidable list, then clears
	 * firebullet.
	 */
	private void removedme(AddedShape baseObject) {

		RunnerManager.getManager().removeAddedShape(baseObject);
		HorseEngine.getInstance().collidableObjectVector
				.removeElement(baseObject);
		this.setFirebullet(false);
	}

}
