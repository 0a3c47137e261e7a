package com.garlevel.helper;

/**
 * A parabolic arc for jumps and thrown spears. initFromHeight starts it at (x, y): it rises by
 * height and comes back down, passing the start level and going on falling until a new arc starts,
 * so callers can land it on a line at or below the start. The angle (degrees, 90 straight up, 135
 * up and to the left) sets the sideways travel: 2 * height / tan(angle) per rise. Time runs in
 * steps of the update speed, with 1000 units from the start to the top.
 */
public class ProjectileMotion {

	private static final int RISE_TIME = 1000;

	private int startX, startY;
	private int maxHeight;
	private double runPerRise;
	private int time;
	private int updateSpeed = 100;
	private int x, y;

	/**
	 * Starts a new arc from (x, y) that tops out height pixels higher.
	 */
	public void initFromHeight(int x, int y, int height, int angle) {
		startX = x;
		startY = y;
		maxHeight = height;
		double radians = Math.toRadians(angle);
		runPerRise = 2.0 * height * Math.cos(radians) / Math.sin(radians);
		time = 0;
		this.x = x;
		this.y = y;
	}

	/**
	 * Time units the arc advances per update: 100 reaches the top in 10 updates; the
	 * horse's 120 is back below its lane after 17 (0.68 s at 40 ms a frame).
	 */
	public void setUpdateSpeed(int speed) {
		updateSpeed = speed;
	}

	/**
	 * One step along the arc.
	 */
	public void update() {
		time += updateSpeed;
		double s = (double) time / RISE_TIME;
		x = startX + (int) Math.round(runPerRise * s);
		y = startY - (int) Math.round(maxHeight * (2 * s - s * s));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * True once the top is passed and the arc is coming down.
	 */
	public boolean isOnHalf() {
		return time > RISE_TIME;
	}

	/**
	 * Height above the start point now (negative once below it).
	 */
	public int getCurrentHeight() {
		return startY - y;
	}

	public int getMaxHeight() {
		return maxHeight;
	}
}
