/*
 * Challenge-select screen that wraps a GallaryScreen: painting and pointer events are forwarded to
 * it, and soft keys either return to the main menu or start the selected challenge. The number of
 * unlocked challenges lives in the static GallaryScreen.MAX_UNLOCAKED_CHALLANGES. It is read from
 * the "challange" record in loadchallagesScreen and raised and saved by updateChallange.
 * loadchallagesScreen sets the initial selection, so it needs to run before the screen is used.
 */
package com.garlevel.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapter.GameEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public class ChallengesMenu extends CustomCanvas implements GameEventListener {
	private static final String RMS_CHALLANGE="challange";
	
	public static int MAIN_MENU_START_Y;
	private String title;
	public GallaryScreen gallaryScreen;
	int boxHeight;
	private int _y;
	int screen_Id = 0, total_Screen_Id;
	private GFont gfont = Constant.GFONT;

	public ChallengesMenu(String leftString, String rightString, String title) {
		super(Constant.GFONT, leftString, rightString, title);
		this.title = title;
		Constant.IMG_CHALLENGE_BOX.loadImage();
		// The box is four and a half images tall; a 40-pixel image gives 160 + 20 = 180.
		boxHeight = (Constant.IMG_CHALLENGE_BOX.getHeight() << 2) + (Constant.IMG_CHALLENGE_BOX.getHeight() >> 1);
		// Centres the box vertically; on a 480-pixel screen with the height above this is 240 - 90
		// = 150. The image is loaded only for this measurement and cleared straight after.
		MAIN_MENU_START_Y = (Constant.SCREEN_HEIGHT >> 1) - (boxHeight >> 1);
		gallaryScreen = new GallaryScreen( GameActivity.getInstance(), Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT);
		Constant.IMG_CHALLENGE_BOX.clear();
		setListener(this);
	}
	
	public void reset(){
		gallaryScreen.reset();
	}
	
	public void updateChallange(int highesReachLevel) {
		// Only finishing the highest unlocked challenge unlocks the next one. With 3 unlocked,
		// finishing level 3 stores "4", while replaying level 2 changes nothing.
		if (highesReachLevel == GallaryScreen.MAX_UNLOCAKED_CHALLANGES) {
			GallaryScreen.MAX_UNLOCAKED_CHALLANGES = (highesReachLevel+1);
			Util.updateRecord(RMS_CHALLANGE, (GallaryScreen.MAX_UNLOCAKED_CHALLANGES + "").getBytes());
		}
	}

	@Override
	public void listenMenu(int menuIndex) {

	}

	public void setGMenufont(GFont gfont) {
		this.gfont = gfont;
	}

	@Override
	public void itemClicked(int itemIndex) {
	}

	public void loadchallagesScreen() {
		gallaryScreen.loadRequiredImages();
		byte [] data= Util.getRmsData(RMS_CHALLANGE);
		if(data!=null) {
			// The record holds the count as decimal text, so non-numeric content makes parseInt
			// throw.
			GallaryScreen.MAX_UNLOCAKED_CHALLANGES=Integer.parseInt(new String(data));
		}
		
		// Selection is zero-based, so the last unlocked challenge sits at count minus one.
		gallaryScreen.selectedIndex = GallaryScreen.MAX_UNLOCAKED_CHALLANGES - 1;
	}

	public void clearLevelsScreen() {
		gallaryScreen.unload();
	}

	@Override
	protected void keyPressed(int keyCode) {

	}
	protected void keyPressed(int keyCode, int keyAction) {

	}

	@Override
	protected void paint(Canvas canvas,Paint paint) {
		gallaryScreen.paint(canvas,paint);
	}

	@Override
	
	public boolean handlePointerPressed(int x, int y) {
		// Presses the base class does not handle go to the gallery and are reported as handled.
		if (super.handlePointerPressed(x, y) == false) {
			gallaryScreen.pointerPressed(x, y);
			return true;
		}
		
		return false;
	}

	public void pointerDragged(int x, int y) {
		gallaryScreen.pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		
		gallaryScreen.pointerReleased(x, y);
		
	}

	

	@Override
	public void listenSoftKeys(int key) {
		// The left key leaves level mode, frees the gallery images and loads the end ad before
		// switching to the main menu.
		if (key == Constant.LSK_VALUE) {
			unload();
			HorseEngine.getInstance().levelGenerator.setInLevelMode(false);
			clearLevelsScreen();
			HorseEngine.getInstance().loadEndAd();

			HorseCanvas.getInstance().setGameState(Constant.STATE_MAIN_MENU);
		}else if (key == Constant.RSK_VALUE) {
			levelSelected();
		}
	
	}
	public void levelSelected() {
		// Selections at or beyond the unlocked count are ignored, so locked challenges cannot
		// start.
		if (gallaryScreen.selectedIndex < GallaryScreen.MAX_UNLOCAKED_CHALLANGES) {
			unload();
			HorseEngine.getInstance().levelGenerator.setCurrentLevel(gallaryScreen.selectedIndex);
			HorseCanvas.getInstance().setGameState(Constant.STATE_LOADING);
		}
	}

}
