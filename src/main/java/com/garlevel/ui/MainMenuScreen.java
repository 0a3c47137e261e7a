/*
 * Main menu screen that turns menu selections into game-state changes on the shared HorseCanvas
 * instance and keeps the sound option rows in step with the sound flags. The constructor passes
 * the menu items to HandleMenu and sets this object as its own listener, so the callbacks below
 * handle its events. Play and challenge choices also set the level generator's level mode before
 * switching state. The right soft key stops audio and exits the game.
 */
package com.garlevel.ui;

import com.garlevel.adapter.GameEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.util.SoundManager;

public class MainMenuScreen extends HandleMenu implements GameEventListener {

    public MainMenuScreen(GFont gFont, String leftSoftKeyText, String rightSoftKeyText,
                          String menuTitle) {
        super(gFont, Constant.MENU_STR, leftSoftKeyText, rightSoftKeyText, menuTitle);
        this.setListener(this);
    }

    @Override
    public void setSoundIndex(boolean isSoundOn) {
        if (isSoundOn) {
            // Index 0 marks the row as on and 1 as off. The title track restarts only while the
            // game is on the main menu and background music is not switched off.
            this.indexes[Constant.OPTION_SOUND] = 0;
            if (HorseCanvas.getInstance().getGamestate() == Constant.STATE_MAIN_MENU
                    && !SoundManager.getInstance().isBgSoundOff()) {
                SoundManager.getInstance().playTitleTrack();
            }
        } else {
            this.indexes[Constant.OPTION_SOUND] = 1;
        }
    }

    public void setBgSoundIndex(boolean isSoundOn) {
        if (isSoundOn) {
            // Unlike setSoundIndex, this plays the title track on the main menu without checking
            // the background-sound flag.
            this.indexes[Constant.OPTION_BG_MUSIC] = 0;
            if (HorseCanvas.getInstance().getGamestate() == Constant.STATE_MAIN_MENU) {
                SoundManager.getInstance().playTitleTrack();
            }
        } else
            this.indexes[Constant.OPTION_BG_MUSIC] = 1;
    }

    @Override
    public void listenMenu(int index) {
        switch (index) {
            // Here play keeps whatever level mode was set before, whereas itemClicked sets it to
            // false first.
            case Constant.OPTION_PLAY:
                HorseCanvas.getInstance().setGameState(Constant.STATE_MENU_LOADING);
                break;
            case Constant.OPTION_CHALENGS://Levels
                HorseEngine.getInstance().levelGenerator.setInLevelMode(true);
                HorseCanvas.getInstance().setGameState(Constant.STATE_LOADING);
                break;
            case Constant.OPTION_HIGHSCORE:
                HorseCanvas.getInstance().setGameState(HorseCanvas.STATE_HIGH_SCORE);
                break;
            case Constant.OPTION_CREDITS:
                HorseCanvas.getInstance().setGameState(Constant.STATE_CREDITS);
                break;
        }
    }

    @Override
    public void listenSoftKeys(int id) {
        switch (id) {
            // Only the right soft key is handled; any other id does nothing.
            case Constant.RSK_VALUE:
                // Tracks are stopped when either sound flag is on. Exit happens either way.
                if (!SoundManager.getInstance().isSoundOff() || !SoundManager.getInstance().isBgSoundOff()) {
                    SoundManager.getInstance().stopTitleTrack();
                    SoundManager.getInstance().stopSound();
                }
                HorseCanvas.getInstance().rateUsAndExit();
                break;
        }

    }

    @Override
    public void itemClicked(int index) {
        switch (index) {
            case Constant.OPTION_PLAY:
                // Setting level mode to false means play starts outside level mode even after a
                // challenge selection set it to true.
                HorseEngine.getInstance().levelGenerator.setInLevelMode(false);
                HorseCanvas.getInstance().setGameState(Constant.STATE_MENU_LOADING);
                break;

            case Constant.OPTION_CHALENGS:
                HorseEngine.getInstance().levelGenerator.setInLevelMode(true);
                HorseCanvas.getInstance().setGameState(Constant.STATE_LOADING);
                break;

            case Constant.OPTION_HIGHSCORE:
                HorseCanvas.getInstance().setGameState(HorseCanvas.STATE_HIGH_SCORE);
                break;

            case Constant.OPTION_CREDITS:
                HorseCanvas.getInstance().setGameState(Constant.STATE_CREDITS);
                break;
        }
    }

}
