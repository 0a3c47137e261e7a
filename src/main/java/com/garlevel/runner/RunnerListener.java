package com.garlevel.runner;

import com.garlevel.runner.model.AddedShape;

/**
 * Receives what RunnerManager sees while a level scrolls by.
 */
public interface RunnerListener {
	/** The last shape of the level has been read and has left the screen. */
	void levelOver();

	/** The player's box touched this placement (reported once until its flag is cleared). */
	void shapeCollisionOcurrent(AddedShape addedShape);

	void shapeEnteredInScreen(AddedShape addedShape);

	void shapeRemovedFromScreen(AddedShape addedShape);
}
