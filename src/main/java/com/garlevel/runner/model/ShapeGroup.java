/*
 * A composite shape that holds child placements, paints them at its own position, forwards
 * collision checks to them and resets or rescales them. Children come either through addShape,
 * which links them back to the group, or from the stream after the base shape fields. Paint also
 * sets each child's parent and offset. As a result, collision checks that use those offsets see
 * the group's last painted position.
 */
package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.runner.util.Util;

import java.io.InputStream;
import java.util.Vector;

public class ShapeGroup extends Shape {

	int width, height;
	private Vector shapeGroup ;
	/**
	 * Guards rescale so each group instance scales its children at most once.
	 */
	private boolean isPorted ;
 
	public ShapeGroup() {
		shapeGroup = new Vector();
		isPorted = false ;
	}


	public void addShape(AddedShape shape) {
		// A group is never added to itself
		if (!this.equals(shape.getShape())) {
			shape.setParent(this);
			shapeGroup.addElement(shape);
		}
	}

	@Override
	public ShapeGroup clone() {
		ShapeGroup shapeGroup = new ShapeGroup();
		shapeGroup.width = width;
		shapeGroup.height = height;
		for (int i = 0; i < this.shapeGroup.size(); i++) {
			shapeGroup.addShape(((AddedShape) (this.shapeGroup.elementAt(i))).clone());
		}
		return shapeGroup;
	}

	@Override
	public void deserilize(InputStream i) throws Exception {
		super.deserilize(i);
		int length = Util.read(i, 2);
		for (int j = 0; j < length; j++) {
			AddedShape shape = new AddedShape();
			// Children read here bypass addShape, so their parent stays unset until the first
			// paint.
			shape.deserilize(i);
			shapeGroup.addElement(shape);
		}
	}

	@Override
	public void paint(Canvas canvas, int x, int y, Paint paint) { 
		if(shapeGroup.size() == 0){
			return ;
		}
		for (int i = 0; i < shapeGroup.size(); i++) {
			AddedShape addedShape = (AddedShape) shapeGroup.elementAt(i);
			// The offsets set here are what ImageShape and RectangleShape add to a child's
			// position in collision tests.
			addedShape.setParent(this);
			addedShape.setAdditionalX(x);
			addedShape.setAdditionalY(y);
			// A child is drawn only when both its shape and its placement are visible. The shape
			// flag applies to every placement holding that shape object.
			if(addedShape.getShape().isIsVisible() && addedShape.isIsVisible()){
				addedShape.paint(canvas, paint, 0);
			}
		}
	}

	/**
	 * Height is the largest child bottom edge (y plus shape height), or 10 when there are no
	 * children. For example, children at y 0 with height 30 and at y 20 with height 15 give 35.
	 */
	public void calculateHeight(AddedShape shape) {
			if (shapeGroup.size() == 0) {
				height = 10;
			} else {
				int actualHeight = Integer.MIN_VALUE;
				for (int i = 0; i < shapeGroup.size(); i++) {
					AddedShape item = ((AddedShape) shapeGroup.elementAt(i));
					if (actualHeight < (item.getY() + item.getShape().getHeight())) {
						actualHeight = (item.getY() + item.getShape().getHeight());
					}
				}
				height = actualHeight;
			}
	}

	/**
	 * Width follows the same rule with x plus shape width, or 20 when there are no children.
	 */
	public void calculateWidth(AddedShape shape) {
			if (shapeGroup.size() == 0) {
				width = 20;
			} else {
				int actualWidth = Integer.MIN_VALUE;
				for (int i = 0; i < shapeGroup.size(); i++) {
					AddedShape item = ((AddedShape) shapeGroup.elementAt(i));
					if (actualWidth < (item.getX() + item.getShape().getWidth())) {
						actualWidth = (item.getX() + item.getShape().getWidth());
					}
				}
				width = actualWidth;
			}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	public Vector getShapeGroup() {
		return shapeGroup;
	}
	
	/**
	 * Clears the collision flag and restores visibility on each direct child, and asks custom
	 * shapes to reset their own state.
	 */
	public void reset(AddedShape parent)
	{
		for (int i = 0; i < shapeGroup.size(); i++) {
			AddedShape addedShapeItem = (AddedShape) shapeGroup.elementAt(i);
			addedShapeItem.setCollisionOccured(false);
			addedShapeItem.setIsVisible(true);
			if(addedShapeItem.getShape() instanceof CustomShape){
				((CustomShape) addedShapeItem.getShape()).reset();
			}
		}
	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height, AddedShape parent) {
		for (int i = 0; i < shapeGroup.size(); i++) {
			AddedShape addedShapeItem = (AddedShape) shapeGroup.elementAt(i);
			AddedShape collidedShape = addedShapeItem.getShape().checkCollision(x, y, width, height, addedShapeItem);
			if(collidedShape != null){
				return collidedShape;
			}
		}
		return null;
	}
	
	@Override
	public void rescale(float screenScale) {
		if(isPorted)
		{
			return;
		}
		isPorted = true;
		for (int i = 0; i < shapeGroup.size(); i++) {
			AddedShape addedShapeItem = (AddedShape) shapeGroup.elementAt(i);
			addedShapeItem.rescale(screenScale);
		}
	}

}
