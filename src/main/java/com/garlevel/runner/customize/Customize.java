/*
 * Maps numeric shape ids to new shape objects and hides patch shapes. getNewShapeObject builds the
 * base shape kinds and passes any other id to getStaticCustomClassObject.
 * getDynamicCustomClassObject builds the game-specific custom kinds by comparing against Constant
 * ids. newShapeLoaded takes a built shape, or a group's direct children, and makes patch shapes
 * invisible.
 */
package com.garlevel.runner.customize;

import com.garlevel.customizeshape.ArrowThrow;
import com.garlevel.customizeshape.Bison;
import com.garlevel.customizeshape.Coins;
import com.garlevel.customizeshape.Egle;
import com.garlevel.customizeshape.HeightedBarrier;
import com.garlevel.customizeshape.HorseMen;
import com.garlevel.customizeshape.RollingStone;
import com.garlevel.horsegame.Constant;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CircleShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.model.ImageShape;
import com.garlevel.runner.model.LineShape;
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.runner.model.Shape;
import com.garlevel.runner.model.ShapeGroup;

public class Customize {

	/**
	 * Compares the id against each custom-shape constant in turn and returns a fresh instance for
	 * the first match; an id that matches none yields null, so callers must handle null.
	 */
	public static CustomShape getDynamicCustomClassObject(int shapeId) {
		 if (shapeId == Constant.CONST_COIN_ID) {
			return new Coins();
		}
		 else if (shapeId == Constant.CONST_ROLLING_STONE_ID) {
			return new RollingStone();
		}else if (shapeId == Constant.CONST_BISON_ID) {
			return new Bison();
		}else if (shapeId == Constant.HEIGHTED_STATIC_BARRIER_ID) {
			return new HeightedBarrier();
		}else if (shapeId == Constant.HORSEMEN_CUST_ID) {
			return new HorseMen();
		}else if (shapeId == Constant.EGLE_CUST_ID) {
			return new Egle();
		}else if (shapeId == Constant.ARROWTHRO_CUST_ID) {
			return new ArrowThrow();
		}
		return null;
	}

	/**
	 * Returns null for every id; id 18 only prints an empty line first.
	 */
	public static CustomShape getStaticCustomClassObject(int shapeId) {
		if (shapeId == 18) {
			System.out.println();
			return null;
		}
		return null;
	}

	/**
	 * Ids 0, 1, 2, 4 and 5 map to the base shapes, and case order does not matter in a switch. Any
	 * other id, such as 3, goes to getStaticCustomClassObject.
	 */
	public static Shape getNewShapeObject(int shapeId) {
		switch (shapeId) {
		case 0:
			return new LineShape();
		case 5:
			return new RectangleShape();
		case 1:
			return new CircleShape();
		case 2:
			return new ImageShape();
		case 4:
			return new ShapeGroup();
		default:
			return getStaticCustomClassObject(shapeId);
		}
	}

	/**
	 * Only a group's direct children are checked, not the children of nested groups. Visibility is
	 * set on the Shape object itself, so every AddedShape holding that same reference sees it
	 * hidden.
	 */
	public static void newShapeLoaded(Shape shape) {
		if (shape instanceof ShapeGroup) {
			ShapeGroup shapeGroup = ((ShapeGroup) shape);
			for (int i = 0; i < shapeGroup.getShapeGroup().size(); i++) {
				AddedShape addedShape = (AddedShape) shapeGroup.getShapeGroup().elementAt(i);
				if(addedShape.getShape().getId() == Constant.PATCH_CUST_ID){
					addedShape.getShape().setIsVisible(false);
				}
			}
		} else {
			if(shape.getId() == Constant.PATCH_CUST_ID){
				shape.setIsVisible(false);
			}
		}
	}
}
