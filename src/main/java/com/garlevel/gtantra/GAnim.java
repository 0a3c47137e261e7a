package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a GTantra. Each render draws the current step and moves one step on: a
 * looping render wraps to the first step, a non-looping one stays on the last step and marks the
 * animation over. The animation is looked up on each call, so it may be made before its GTantra
 * is loaded.
 */
public class GAnim {

	private final GTantra gTantra;
	private final int animId;
	private int step;
	private boolean over;

	public GAnim(GTantra gTantra, int animId) {
		this.gTantra = gTantra;
		this.animId = animId;
	}

	public void render(Canvas canvas, int x, int y, int flags, boolean loop, Paint paint) {
		int length = gTantra.getAnimationLength(animId);
		if (length == 0) {
			return;
		}
		gTantra.DrawFrame(canvas, getCurrentFrame(), x, y, flags);
		if (step < length - 1) {
			step++;
		} else if (loop) {
			step = 0;
			over = false;
		} else {
			over = true;
		}
	}

	public void reset() {
		step = 0;
		over = false;
	}

	/**
	 * True once a non-looping render has drawn the last step.
	 */
	public boolean isAnimationOver() {
		return over;
	}

	/**
	 * The frame id of the current step.
	 */
	public int getCurrentFrame() {
		int length = gTantra.getAnimationLength(animId);
		return length == 0 ? 0 : gTantra.getAnimationFrame(animId, Math.min(step, length - 1));
	}

	public int getCurrentFrameWidth() {
		return gTantra.getFrameWidth(getCurrentFrame());
	}

	public int getCurrentFrameHeight() {
		return gTantra.getFrameHeight(getCurrentFrame());
	}

	public int getCurrentFrameMinimumX() {
		return gTantra.getFrameMinimumX(getCurrentFrame());
	}

	public int getCurrentFrameMinimumY() {
		return gTantra.getFrameMinimumY(getCurrentFrame());
	}
}
