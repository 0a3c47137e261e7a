package com.garlevel.runner.model;

/**
 * A shape whose behaviour comes from code: the level file names it by a class index (10 and up),
 * and Customize gives each placement its own object of that class.
 */
public abstract class CustomShape extends Shape {

	private int classId;

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	/**
	 * Called each time a placement of this shape comes on screen.
	 */
	public abstract void reset();
}
