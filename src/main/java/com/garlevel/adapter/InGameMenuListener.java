package com.garlevel.adapter;

/**
 * Receives the choice made in the in-game (pause) menu.
 */
public interface InGameMenuListener {
	void listenInGameMenu(int index);
}
