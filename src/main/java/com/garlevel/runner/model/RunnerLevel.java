/*
 * Holds a level's top-level placements in read order, fills them from a stream and paints each one
 * with no vertical adjustment.
 */
package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.runner.util.CustomSerilizable;
import com.garlevel.runner.util.Util;

import java.io.InputStream;
import java.util.Vector;

public class RunnerLevel implements CustomSerilizable {

	private Vector levelData = new Vector();

	public void paint(Canvas canvas, Paint paint) {
		for (int i = 0; i < levelData.size(); i++) {
			((AddedShape) levelData.elementAt(i)).paint(canvas, paint, 0);
		}
	}

	public void addAddedShape(AddedShape shape){
		levelData.addElement(shape);
	}

	public Vector getLevelData() {
		return levelData;
	}

	@Override
	public void deserilize(InputStream i) throws Exception {
		// A 2-byte count comes before the placements. Each placement is appended, so reading twice
		// into the same level accumulates entries.
		int length = Util.read(i, 2);
		for (int j = 0; j < length; j++) {
			AddedShape addedShape = new AddedShape();
			addedShape.deserilize(i);
			levelData.addElement(addedShape);
		}
	}
}
