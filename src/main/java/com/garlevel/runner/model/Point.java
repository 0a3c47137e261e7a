package com.garlevel.runner.model;

/**
 * A screen position, as bullets and thrown spears keep it.
 */
public class Point {
	private int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}
}
