package com.garlevel.adapter;

/**
 * Receives menu choices, soft key presses (0 left, 1 right) and list item clicks.
 */
public interface GameEventListener {
	void listenMenu(int menuIndex);

	void listenSoftKeys(int key);

	void itemClicked(int itemIndex);
}
