/*
 * Tracks the zero-based current level and whether play is in level mode. nextLevel advances only
 * while a higher level exists below Constant.MAX_LEVELS. updateLevel passes the next level's index
 * to the challenge menu.
 */
package com.garlevel.helper;

import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;

public class LevelGenerator {
	private boolean inLevelMode = false;
	private boolean levelCompleted = false;
	private int currentLevel = 0;

	public void reset() {
		inLevelMode = false;
	}

	public void updateLevel(){
		// With MAX_LEVELS 10 and currentLevel 9 no next level exists, so the menu is left
		// unchanged.
		if (currentLevel + 1 < Constant.MAX_LEVELS) {
			HorseCanvas.getInstance().getChalengsMenu().updateChallange(currentLevel + 1);
		}
	}
	
	public boolean isNextLevelThere() {
		return currentLevel + 1 < Constant.MAX_LEVELS ;
	}

	public void nextLevel() {
		if(currentLevel + 1 < Constant.MAX_LEVELS){
			currentLevel++;
		}
	}

	public boolean isInLevelMode() {
		return inLevelMode;
	}

	public void setInLevelMode(boolean inLevelMode) {
		this.inLevelMode = inLevelMode;
	}

	public void setLevelCompleted(boolean levelCompleted) {
		this.levelCompleted = levelCompleted;
	}
	
	public void setCurrentLevel(int level){
		this.currentLevel = level;		
	}
	public int getCurrentLevel(){
		return currentLevel;
	}

}
