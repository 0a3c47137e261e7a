/*
 * Describes one of three help screens selected by setHelpType: its title, its instruction text and
 * the frame size to reserve for its animation. The instruction text is worded for taps or keys
 * depending on HorseCanvas.isTouchScreen. The frame sizes come from the horse and hero sprite
 * sheets. Each getter recomputes its field from the current type; for any other type value the
 * field keeps its previous result, which starts as 0 or null.
 */
package com.garlevel.helper;

import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.Hero;
import com.garlevel.horsegame.Horse;
import com.garlevel.horsegame.HorseCanvas;

public class HelpImageDimention {

	public static final int HORSEJUMP 				= 0;
	public static final int HEROJUMP				= 1;
	public static final int GUNSHOOT				= 2;
	private int frameWidth = 0;
	private int frameHeight = 0;
	private int helpType = 0;
	private String helpText;
	private String helptitle;

	public void setHelpType(int helpType) {
		this.helpType = helpType;
	}

	/**
	 * All three help types use the width of the horse jump-up frame.
	 */
	public int getFrameWidth() {
		switch(getHelpType()){
		case HORSEJUMP :
			frameWidth = Horse.horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_UP_FRAME);
			break;
		case HEROJUMP :
			frameWidth = Horse.horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_UP_FRAME);
			break;
		case GUNSHOOT :
			frameWidth = Horse.horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_UP_FRAME);
			break;
		}
		return frameWidth;
	}
	/**
	 * Horse jump and shoot help reserve twice the horse jump-up frame height. Hero jump help adds
	 * twice the hero jump frame height to one horse frame height, e.g. horse 40 and hero 30 gives
	 * 40 + 60 = 100.
	 */
	public int getFrameHeight() {
		switch(getHelpType()){
		case HORSEJUMP :
			frameHeight = (Horse.horseGtantraObj.getFrameHeight(Constant.CONST_HORSEJUMP_UP_FRAME)<<1);
			break;
		case HEROJUMP :
			frameHeight = (Horse.horseGtantraObj.getFrameHeight(Constant.CONST_HORSEJUMP_UP_FRAME))+(Hero.cowboyGtantraObj.getFrameHeight(Constant.CONST_HERO_JUMP_FRAME)<<1);
			break;
		case GUNSHOOT :
			frameHeight = (Horse.horseGtantraObj.getFrameHeight(Constant.CONST_HORSEJUMP_UP_FRAME)<<1);
			break;
		}
		return frameHeight;
	}
	public int getHelpType() {
		return helpType;
	}

	public String getHelptitle() {
		switch(getHelpType()){
		case HORSEJUMP :
			helptitle = " Horse Jump help";
			break;
		case HEROJUMP :
			helptitle = " Hero Jump help";
			break;
		case GUNSHOOT :
			helptitle = " Shoot help";
			break;
		}
		return helptitle;
	}

	/**
	 * The text depends on HorseCanvas.isTouchScreen at the moment of the call, so a change in
	 * input mode shows up on the next call.
	 */
	public String getHelpText() {
		switch(getHelpType()){
		case HORSEJUMP :
			if(!HorseCanvas.isTouchScreen){
				helpText = "  Press Fire to Jump.\n Avoid crashing with the object, Jump over it. ";
			}else{
				helpText = "  Tap to Jump.\n Avoid crashing with the object, Jump over it. ";
			}
			break;
		case HEROJUMP :
			if(!HorseCanvas.isTouchScreen){
				helpText = " Press Fire again to jump the character from horse.";
			}else{
				helpText = " Tap again to jump the character from horse.";
			}
			break;
		case GUNSHOOT :
			if(!HorseCanvas.isTouchScreen){
				helpText = " Press Right key to Shoot. ";
			}else{
				helpText = " Tap Shoot Icon use your pistol. ";
			}
			break;
		}
		return helpText;
	}

}
