/*
 * Android entry activity: the constructor publishes itself as the static instance used for asset
 * loading, onCreate shows a HorseCanvas, and the lifecycle, back-key and sign-in callbacks are
 * forwarded to that canvas and to HorseEngine. saveRMS and loadRMSData move the help flags, the
 * quick-play high score and the per-level data between HorseEngine statics and GlobalStorage under
 * matching keys.
 */
package com.garlevel.horsegame;

import android.os.Bundle;

import com.garlevel.helper.RmsDataStore;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class HorseMidlet extends GameActivity {

	static HorseMidlet instance;
	private static final String RMS_NAME = "horserms";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new HorseCanvas(this));
	}

	public HorseMidlet() {
		instance = this;
	}

	public static HorseMidlet getInstance() {
		return instance;
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/**
	 * Each key written here is read back by loadRMSData with a cast to Boolean, Integer or Vector,
	 * so key names and value types must stay in step.
	 */
	public void saveRMS() {
		GlobalStorage.getInstance().addValue("shootHelp",
				HorseEngine.gunShootHelp);
		GlobalStorage.getInstance().addValue("HeroJumpHelp",
				HorseEngine.isHeroJumpHelp);

		GlobalStorage.getInstance().addValue("HorseJump",
				HorseEngine.isHorseJump);
		GlobalStorage.getInstance().addValue("quickplayHighScore",
				HorseEngine.quickplayHighScore);
		GlobalStorage.getInstance().addValue("levelInfo", HorseEngine.rmsVector);

	}

	 /**
	  * Starts with an empty vector so the level list always exists. Each stored value replaces its
	  * default only when present, and when no level data is saved, MAX_LEVELS blank RmsDataStore
	  * entries are created.
	  */
	 public void loadRMSData() {
		HorseEngine.rmsVector = new Vector<RmsDataStore>();
		if (GlobalStorage.getInstance().getValue("shootHelp")!=null) {
			HorseEngine.gunShootHelp = (Boolean) GlobalStorage.getInstance()
					.getValue("shootHelp");
		}

		if (GlobalStorage.getInstance().getValue("HeroJumpHelp")!=null) {
			HorseEngine.isHeroJumpHelp = (Boolean) GlobalStorage.getInstance()
					.getValue("HeroJumpHelp");
		}

		if (GlobalStorage.getInstance().getValue("HorseJump")!=null) {
			HorseEngine.isHorseJump = (Boolean) GlobalStorage.getInstance()
					.getValue("HorseJump");
		}

		if (GlobalStorage.getInstance().getValue("quickplayHighScore")!=null) {
			HorseEngine.quickplayHighScore = (Integer) GlobalStorage
					.getInstance().getValue("quickplayHighScore");
		}

		if (GlobalStorage.getInstance().getValue("levelInfo") == null) {
			for (int i = 0; i < Constant.MAX_LEVELS; i++) {
				HorseEngine.rmsVector.addElement(new RmsDataStore());
			}
		}else{
			HorseEngine.rmsVector=(Vector<RmsDataStore>) GlobalStorage.getInstance().getValue("levelInfo");	
			RmsDataStore rds =( (RmsDataStore)HorseEngine.rmsVector.elementAt (0) );
		}

	}

	@Override
	public void onBackPressed() {
		if (HorseCanvas.getInstance().getGamestate() == Constant.STATE_CHALLENGS) {
			HorseCanvas.getInstance().chalengsMenu.unload();
			HorseEngine.getInstance().levelGenerator.setInLevelMode(false);
			HorseCanvas.getInstance().chalengsMenu.clearLevelsScreen();
			HorseCanvas.getInstance().setGameState(Constant.STATE_MAIN_MENU);
		} else if (HorseCanvas.getInstance().getGamestate() == Constant.STATE_MAIN_MENU) {
			SoundManager.getInstance().stopSound();
			HorseCanvas.getInstance().rateUsAndExit();
		} else if (HorseCanvas.getInstance().getGamestate() == Constant.STATE_GAME_START
				&& HorseEngine.getState() == Constant.STATE_GAME_PLAY) {
			HorseEngine.getInstance().setState(Constant.STATE_GAME_PAUSE);
		} else if (HorseCanvas.getInstance().getGamestate() == Constant.STATE_GAME_START
				&& HorseEngine.getState() == Constant.STATE_GAME_PAUSE) {
			HorseEngine.getInstance().setState(Constant.STATE_GAME_PLAY);	
		}
	
	}

	@Override
	public void currencyReceived(int milliseconds) {
		
	}

	/**
	 * Forwards pause and resume to the canvas only once one exists.
	 */
	public void pauseApp() {
		if (HorseCanvas.getInstance() != null) {
			HorseCanvas.getInstance().hideNotify();
		}
	}

	@Override
	public void startApp() {
		if (HorseCanvas.getInstance() != null) {
			HorseCanvas.getInstance().showNotify();
		}
	}

	@Override
	public void onSignInSucceeded() {
		// Opens the leaderboard only when a request is pending, then clears the request so later
		// sign-ins don't reopen it.
		if(HorseCanvas.getInstance() != null && HorseCanvas.showLeaderBoard == true){
			HorseCanvas.getInstance().showLeaderBoard();
			HorseCanvas.showLeaderBoard = false;
		}
	}

	@Override
	public void onSignInFailed() {
		
	}

}
