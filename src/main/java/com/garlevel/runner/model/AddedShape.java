/*
 * Places one Shape at a position inside a level or group and keeps per-placement state: a group
 * offset, a collision flag, visibility, user data and optional joint info. Its fields are read
 * from a stream, with the shape resolved by id through RunnerManager. Painting, updating and
 * rescaling are forwarded to the Shape.
 */
package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.util.CustomSerilizable;
import com.garlevel.runner.util.Util;

import java.io.InputStream;

public class AddedShape implements CustomSerilizable {

	/**
	 * The group holding this placement; ShapeGroup sets it in addShape and on every paint.
	 */
	ShapeGroup parent;
	int x;
	int y;
	/**
	 * The offset from the enclosing group's paint position; it is added to x and y when painting
	 * and in collision checks.
	 */
	private int additionalX;
	private int additionalY;
	Shape shape;
	private String userData;
	private int id;
     private boolean collisionOccured = false;
     private boolean isVisible  = true;
     private int jointInfo ;
     private boolean isJointInfoThere;
	/**
	 * Shallow copy: the Shape and parent references are shared, so a change to the shape shows
	 * through both copies.
	 */
	@Override
	public AddedShape clone() {
		AddedShape addedShape = new AddedShape();
		addedShape.x = x;
		addedShape.y = y;
		addedShape.shape = shape;
		addedShape.userData = userData;
		addedShape.id = id;
		addedShape.additionalX = additionalX;
		addedShape.additionalY = additionalY;
		addedShape.parent = parent;
		addedShape.collisionOccured = collisionOccured;
		addedShape.isVisible = isVisible;
		addedShape.jointInfo = jointInfo;
		addedShape.isJointInfoThere = isJointInfoThere;
		return addedShape;
	}

	public boolean isIsVisible() {
		return isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public boolean isCollisionOccured() {
		return collisionOccured;
	}

	public void setCollisionOccured(boolean collisionOccured) {
		this.collisionOccured = collisionOccured;
	}

	public void setParent(ShapeGroup parent) {
		this.parent = parent;
	}

	public ShapeGroup getParent() {
		return parent;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * The draw position is the placement position plus the group offset, minus the argument. For
	 * example, y 50, offset 100 and argument 30 draw at 120.
	 */
	public void paint(Canvas canvas, Paint paint, int additionalY) {
		shape.paintUi(canvas, x + additionalX, y + this.additionalY - additionalY, paint);
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public String getUserData() {
		return userData;
	}
	
	public void setAdditionalX(int additionalX) {
		this.additionalX = additionalX;
	}
	
	public void setAdditionalY(int additionalY) {
		this.additionalY = additionalY;
	}
	
	public Shape getShape() {
		return shape;
	}
	
	public void setShape(Shape shape) {
		this.shape = shape;
	}

	/**
	 * Stream order is x and y (4 bytes each), shape id (2 bytes), placement id (2 bytes), then a
	 * string. A 1-byte joint flag (1 means present) and a 2-byte joint value follow only when
	 * RunnerManager.isJointInfoPresent, which must match the data or every later field shifts.
	 */
	@Override
	public void deserilize(InputStream i) throws Exception {
		x = Util.read(i, 4);
		y = Util.read(i, 4);
		int shapeId = Util.read(i, 2);
		// The shape is resolved by id through RunnerManager rather than read inline, so that shape
		// must already be known to the manager.
		shape = RunnerManager.getManager().findShape(shapeId);
		id = Util.read(i, 2);
		userData = Util.readString(i);
		
		if(RunnerManager.isJointInfoPresent)
		{
			if(Util.read(i, 1) == 1)
				isJointInfoThere = true;
			else
				isJointInfoThere = false;
			
			jointInfo = Util.read(i, 2);
		}
	}

	public int getAdditionalX() {
		return additionalX;
	}

	public int getAdditionalY() {
		return additionalY;
	}
	
	public int getId() {
		return id;
	}

	/**
	 * Placements with no shape set are skipped.
	 */
	public void update() {
		Shape shape;
		if((shape = getShape()) != null)
		{
			shape.update(this);
		}
	}

	/**
	 * Only this placement's coordinates are scaled here; the shape scales its own size, and unlike
	 * update this needs getShape() to be non-null.
	 */
	public void rescale(float screenScale) {
		this.x = RunnerManager.getScaleValue(x, screenScale);
		this.y = RunnerManager.getScaleValue(y, screenScale);
		
		this.getShape().rescale(screenScale);
	}

	public int getJointInfo() {
		return jointInfo;
	}

	public boolean isJointInfoThere() {
		return isJointInfoThere;
	}
}
