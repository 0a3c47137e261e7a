/*
 * Runs one play session of a side-scrolling runner in which a horse and its rider move along a
 * level supplied by RunnerManager, and draws its menus and result popups. The constructor
 * registers the engine as listener for the canvas and RunnerManager, loads the sprite sheets,
 * locks the camera and builds the pause popup. update() advances the game and paint() draws it;
 * both switch on the static status, which only setState assigns. A new level is loaded one step
 * per update call in loadInGameResources, which then enters play or pause. RunnerManager reports
 * hits, entries and exits through the shape callbacks, which change lives, score, power-ups and
 * state. Much of that state is static so other classes can read it through static getters.
 */
package com.garlevel.horsegame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapter.GameEventListener;
import com.garlevel.adapter.InGameMenuListener;
import com.garlevel.ads.Analytics;
import com.garlevel.camera.CameraLockable;
import com.garlevel.customizeshape.ArrowThrow;
import com.garlevel.customizeshape.Bison;
import com.garlevel.customizeshape.Coins;
import com.garlevel.customizeshape.Egle;
import com.garlevel.customizeshape.HeightedBarrier;
import com.garlevel.customizeshape.HorseMen;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.helper.HelpImageDimention;
import com.garlevel.helper.LevelGenerator;
import com.garlevel.helper.RmsDataStore;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.runner.RunnerListener;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.ImageShape;
import com.garlevel.runner.model.Point;
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.ui.CustomCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.SoundManager;

import java.io.ByteArrayInputStream;
import java.util.Vector;

/**
 * Acts as the game canvas, the pause-menu listener, the runner callback target and the camera's
 * lock target; as lock target it reports the platform Y and an X of 0.
 */
public class HorseEngine extends CustomCanvas implements InGameMenuListener,
		GameEventListener, RunnerListener, CameraLockable {

	/**
	 * Set once the horse-jump help has been shown in quick play; being static, it stays set for
	 * later sessions in the same process.
	 */
	public static boolean isHorseJump = false;
	public static boolean showHorseJump = false;
	public static boolean isHeroJumpHelp = false;
	public static boolean showHeroJumpHelp = false;
	public static boolean gunShootHelp = false;

	/**
	 * Level-mode counterpart of gunShootHelp, so the gun help is shown at most once in each mode.
	 */
	private static boolean showShootHelp = false;

	/**
	 * Holds the help type chosen by the shape callbacks; drawHelpFirst reads its frame size, title
	 * and text from it.
	 */
	HelpImageDimention dimentions = new HelpImageDimention();
	/**
	 * Used modulo 2 to pick a background variant when a quick-play level loads.
	 */
	public static int bgIdCounter = 0;

	/**
	 * The order matters: the hurdle sheet must be loaded into gTantra before the GAnim objects
	 * that draw from it are built. engineInstance is assigned here, so getInstance returns null
	 * until the first engine is constructed.
	 */
	public HorseEngine(GFont gFont, String leftSoftKey, String rightSoftKey,
			String title) {
		super(gFont, leftSoftKey, rightSoftKey, title);
		super.setListener(this);
		RunnerManager.getManager().setListener(this);
		horse = Horse.getInstance();
		gTantra.Load(GTantra.getFileByteData("/hurdle.GT",HorseMidlet.getInstance()), true);
		Constant.MAYATANTRA.Load(GTantra.getFileByteData("/maya.GT",HorseMidlet.getInstance()), true);

		engineInstance = this;
		levelGenerator = new LevelGenerator();

		// Three separate copies of animation 4, one each for the heart, coin and trophy slots of
		// the result popups, so each slot keeps its own frame counter and end state.
		powerCollectedAmin = new GAnim(gTantra, 4);
		powerCollectedAmin1 = new GAnim(gTantra, 4);
		powerCollectedAmin2 = new GAnim(gTantra, 4);

		// Explosion shown on a hit: explosionAnim1 plays first, and paint starts explo3 and
		// explosionAnim2 once it reaches frame 25.
		explosionAnim1 = new GAnim(Horse.horseGtantraObj, 7);
		explosionAnim2 = new GAnim(Horse.horseGtantraObj, 7);
		explo3 = new GAnim(Horse.horseGtantraObj, 7);
		playPowerAnimation = new PlayPowerAnim();
		// camX starts at the static gameSpeed as it stands now; loader step 4 sets it again for
		// each level.
		camX = gameSpeed;

		// loadLevelResource sets the camera's start position and locks the camera on this engine
		// before any frame is drawn.
		loadLevelResource();
		loadInGamePopupContainer();

	}

	/**
	 * Drag and release go to the popup only while paused, since that is the only state in which
	 * the popup is drawn.
	 */
	public void pointerDragged(int x, int y) {
		if (getState() == Constant.STATE_GAME_PAUSE) {
			ingamepopupContainer.pointerDragged(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		if (getState() == Constant.STATE_GAME_PAUSE) {
			ingamepopupContainer.pointerReleased(x, y);
		}
	}

	/**
	 * When true, handlePointerPressed skips the horse and only the hero reacts. A HorseMen
	 * entering the screen sets it, and that shape leaving the screen or hitting the rider clears
	 * it.
	 */
	public boolean isonlyHeroJump() {
		return onlyHeroJump;
	}

	public void setonlyHeroJump(boolean onlyHeroJump) {
		this.onlyHeroJump = onlyHeroJump;
	}

	/**
	 * Returns the most recently constructed engine; the shape callbacks and storeRecord reach
	 * shared state through it.
	 */
	public static HorseEngine getInstance() {
		return engineInstance;
	}

	private Container ingamepopupContainer;

	/**
	 * Fills ResourceManager slots 0 to 9 with the small font and the popup images before the
	 * container is loaded, and clears the manager right after, so the slots only need to exist
	 * while loading runs. A loading failure is printed and the method continues.
	 */
	public void loadInGamePopupContainer() {
		ResourceManager.getInstance().setFontResource(0, Constant.SMALLFONT);
		ResourceManager.getInstance().setImageResource(0,
				HorseCanvas.getInstance().loadImage("menu_button_1.png"));
		ResourceManager.getInstance().setImageResource(1,
				HorseCanvas.getInstance().loadImage("menu_button_2.png"));
		ResourceManager.getInstance().setImageResource(2,
				HorseCanvas.getInstance().loadImage("button-icon1.png"));
		ResourceManager.getInstance().setImageResource(3,
				HorseCanvas.getInstance().loadImage("button-icon2.png"));
		ResourceManager.getInstance().setImageResource(4,
				HorseCanvas.getInstance().loadImage("i_home.png"));
		ResourceManager.getInstance().setImageResource(5,
				HorseCanvas.getInstance().loadImage("i_music.png"));
		ResourceManager.getInstance().setImageResource(6,
				HorseCanvas.getInstance().loadImage("i_music_off.png"));
		ResourceManager.getInstance().setImageResource(7,
				HorseCanvas.getInstance().loadImage("i_sound.png"));
		ResourceManager.getInstance().setImageResource(8,
				HorseCanvas.getInstance().loadImage("i_soundoff.png"));
		ResourceManager.getInstance().setImageResource(9,
				HorseCanvas.getInstance().loadImage("i_replay.png"));
		try {

			// The container is described by the inGamePopup.menuex bytes. Its event handler
			// resumes, restarts or leaves the level and flips the sound and music switches.
			ingamepopupContainer = Util.loadContainer(
					GTantra.getFileByteData("/inGamePopup.menuex",HorseMidlet.getInstance()), 320,
					240, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, HorseCanvas.isTouchScreen);
			ingamepopupContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// event 0: control clicked, event 1: toggle toggled
					if (event.getEventId() == Event.CLICK) {
						// Control 2 resumes. If a timed power-up is active, prevTime restarts now,
						// so the remaining time that setState saved in totalSecond when pausing
						// counts only from the resume.
						if (event.getSource().getId() == 2) {
							
							if(speedUP || isShield())
							{
								prevTime = System.currentTimeMillis();
							}
								// currentGameState is the state saved by setState when the pause
								// began, so play resumes in the state it left, help screen
								// included.
								setState(currentGameState);
						} else if (event.getSource().getId() == 10) {
							setState(Constant.STATE_INGAME_LOADING);
							unload();
						} else if (event.getSource().getId() == 9) {
							levelGenerator.setInLevelMode(false);
							setGameSpeed(Constant.GAME_SPEED);
							loadEndAd();
							HorseCanvas.getInstance().setFromInGame(true);
							HorseCanvas.getInstance().setGameState(Constant.STATE_MENU_LOADING);
							unload();
						}
					} else if (event.getEventId() == Event.TOGGLE) {
						// Control 8 switches sound effects and control 7 switches music; setState
						// sets these toggles from SoundManager each time the popup opens.
						if (event.getSource().getId() == 8) {
							SoundManager.getInstance().soundSwitchToggle();
						} else if (event.getSource().getId() == 7) {
							SoundManager.getInstance().bgSoundSwitchToggle();
						}
					}
					// isInPauseState is raised by hideNotify during loading; any popup event
					// clears it unless the host canvas is on the main menu.
					if (isInPauseState) {
						if (HorseCanvas.getInstance().getGamestate() != Constant.STATE_MAIN_MENU)
							isInPauseState = false;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
	}

	/**
	 * Places the camera so the platform sits near the bottom of the screen, then loads the level
	 * images and locks the camera on this engine.
	 */
	public void loadLevelResource() {
		tempCamY = 0;
		Constant.camera.setCamY(0);
		Constant.camera.setSetCamActualPos(0);

		ImageLoadInfo info = new ImageLoadInfo("h1.png", (byte) 0);
		info.loadImage();
		 info = new ImageLoadInfo("h2.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("path_0.png", (byte) 0);
		info.loadImage();
		// Only path_0's height is kept; the other ImageLoadInfo objects are loaded and dropped.
		platformheight = info.getHeight();
         // The gap is the space left below the platform: screen height minus (platform top plus
         // path height).
         tempCamY = tempCamY+Constant.SCREEN_HEIGHT-(Constant.PLATFORM_Y+platformheight);
		// Example: screen 480, PLATFORM_Y 300, path height 100 gives a gap of 80 and a camera
		// position of 380; on a 360 screen the gap is -40, so the position stays at 300.
		if(tempCamY<=0){
		   tempCamY = Constant.PLATFORM_Y;
		}else{
		   tempCamY = tempCamY+Constant.PLATFORM_Y;
		}
		Constant.camera.setSetCamActualPos(tempCamY);
		info = new ImageLoadInfo("path_2.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("path_a.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("path_b.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("h3.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("h4.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("h5.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("mayank_down.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("speed_icon.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("shild_icon.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("gun_icon.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("heart.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("tropy_icon.png", (byte) 0);
		info.loadImage();
		info = new ImageLoadInfo("end.png", (byte) 0);
		info.loadImage();

		// From here on the camera follows this engine through getX, getY and lockedObjectIsOf.
		Constant.camera.lockObject(this);
	}

	/**
	 * Draws in layers: background first, then the status bar and runner shapes, then horse and
	 * rider, the shield ring, the per-state overlay, the jump button, and last the out-of-lives
	 * check.
	 */
	public void paint(Canvas canvas, Paint paint) {
		// The camera is left alone while loading because the level and camera position are being
		// reset in that state.
		if (getState() != Constant.STATE_INGAME_LOADING) {
			Constant.camera.update(0);
		}
		HorseCanvas.getInstance().bgGround.paint(canvas, paint);
		// isInPauseState hides the HUD and shapes when the app was hidden during loading and will
		// come back paused.
		if (!isInPauseState) {
			if (getState() != Constant.STATE_INGAME_LOADING && getState() != Constant.STATE_GAME_COMPLETE) {
				StatusBar(canvas, paint);
				RunnerManager.getManager().paint(canvas, paint,Constant.camera.getCamY());
			}
		}
		// Horse and rider are hidden during paintpause, the 300 ms gap after a lost life in which
		// update rebuilds them.
		if (getState() != Constant.STATE_INGAME_LOADING
				&& !isInPauseState && getState() != Constant.STATE_GAME_OVER && !paintpause && getState() != Constant.STATE_GAME_COMPLETE) {
			horse.paint(canvas, paint);
			hero.paint(canvas, paint);
		}

		if (isShield()) {
			paint.setColor(0xFF00E653);

			// The ring is centred on the horse's collision box: a box at x 100 with width 40 gives
			// a centre x of 120, and the same width is passed as the ring's size.
			int xPos = horse.getCollsionX();
			xPos += horse.getCollisionWidth() >> 1;
			int yPos = horse.getCollisionY();
			yPos += horse.getCollisionHeight() >> 1;
			GraphicsUtil.drawCircleEffect(canvas, xPos, yPos,
					horse.getCollisionWidth(), 0, 360);
		}
		switch (status) {
		case Constant.STATE_GAME_PLAY:
			
			// The explosion plays only while horse or rider is in its collide state and paintpause
			// is off; update resets the three animations once both sprites finish their lives.
			if ((Horse.getHorseState() == Constant.STATE_HORSE_COLLIDE || Hero
					.getHeroState() == Constant.STATE_HERO_COLLIDE) 
					&& !paintpause){
				if (!explosionAnim1.isAnimationOver()) {
					explosionAnim1.render(canvas, horse.horseXPos()
							+ horse.horseWidth(),
							horse.horseYPos() - (horse.horseHeight() >> 1), 0,
							false, paint);

				}
				// The two follow-up explosions start when the first reaches frame 25, so all three
				// overlap near its end.
				if (explosionAnim1.getCurrentFrame() >= 25) {

					explo3.render(
							canvas,
							Constant.HORSE_X_POS + (horse.horseWidth() >> 1),
							horse.horseYPos() - (horse.horseHeight()), 0, false,
							paint);
					
					explosionAnim2.render(
							canvas,

							(Constant.HORSE_X_POS + horse.horseWidth()) >> 1,
							horse.horseYPos() - (horse.horseHeight() >> 1), 0, false,
							paint);
				}
			}
			// The pickup animation runs only while its collect flag is set; an obstacle hit or a
			// gap clears the flag.
			if (playPowerAnimation.isCollectPower()) {
				playPowerAnimation.paint(canvas, paint);
			}
			break;
		case Constant.STATE_INGAME_LOADING:

			int x = 0;
			int y = Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT * 15) / 100;

			paint.setColor(0xFFFFFF00);
			canvas.drawLine(x, y, Constant.SCREEN_WIDTH, y, paint);
			canvas.drawLine(x, y + 2, Constant.SCREEN_WIDTH, y + 2, paint);

			// Levels are zero-based, so level index 4 is shown as "Load Level 5".
			if (levelGenerator.isInLevelMode())
				Constant.SMALLFONT.drawString(canvas, "Load Level  "
						+ (levelGenerator.getCurrentLevel() + 1), 2, y - 2,
						9, paint);
			else
				Constant.SMALLFONT.drawString(canvas, "Loading....  ", 2, y
						- 2, 9, paint);
			break;
		case Constant.STATE_GAME_PAUSE:
			ingamepopupContainer.paintUI(canvas, paint);
			break;
		// Level mode shows a short fail banner, while quick play shows the full popup with the
		// distance-adjusted score and best score.
		case Constant.STATE_GAME_OVER:
			if (levelGenerator.isInLevelMode()) {
				drawPopuponFail(canvas, paint);
			} else {
				drawQuickPlayPopUP(canvas, paint);

			}
			break;
		// The won popup waits until levelCompleted is false, which update sets once the horse has
		// run past the right edge.
		case Constant.STATE_GAME_WON:
			if (!isLevelCompleted()) {
				drawPopUp(canvas, "COMPLETED!", paint);
			}
			break;

		case Constant.STATE_INGAME_HELP:
			drawHelpFirst(canvas, paint);
			break;

		case Constant.STATE_GAME_COMPLETE:
			Constant.GFONT.setColor(0x000000);
			Constant.GFONT.drawPage(canvas,
					"Congratulation!\nYou completed all levels.", 0, 0,
					Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT,
					272, paint);
			break;
		}

		// The jump button image is centred on the last touch while jump is set; update clears jump
		// 200 ms after the press time in currTime, and a position of -1 hides it.
		if (jump && _xPos != -1 && _yPos != -1) {
			GraphicsUtil.drawBitmap(
					canvas,
					Constant.IMAGE_JUMP_BUTTON.getImage(),
					_xPos
							- (Constant.IMAGE_JUMP_BUTTON.getWidth() >> 1),
					_yPos
							- (Constant.IMAGE_JUMP_BUTTON.getHeight() >> 1),
					5);
		}
		// SAVED_HEART drops to -1 when the last heart is lost. This check runs on every paint
		// until the explosions end and both sprites report their lives over, and only then
		// switches to game over.
		if (SAVED_HEART <= -1) {
			if (explo3.isAnimationOver() && explosionAnim2.isAnimationOver() && getState() != Constant.STATE_GAME_COMPLETE
					&& hero.heroLifeOver && horse.horseLifeOver && getState() != Constant.STATE_GAME_OVER) 
			{
				// storeRecord runs before setState, while status is not yet game over; in level
				// mode it records a level only when status is GAME_WON, so here quick play updates
				// its best score and the save runs.
				storeRecord();
				setState(Constant.STATE_GAME_OVER);
			}
			else
			{
				 // Until then, a grounded pair is kept in the collide state; a pair in mid-jump is
				 // flagged through horseisinJump, which update clears once both are in collide.
				 if (Horse.getHorseState() != Constant.STATE_HORSE_JUMP_UP && 
				    	    	Hero.getHeroState() != Constant.STATE_HERO_JUMP	 && 
				    	    	Hero.getHeroState() != Constant.STATE_ONLY_HERO_JUMP
				    	    	) 
				    	    {
				    		Horse.setHorseState(Constant.STATE_HORSE_COLLIDE);
				   			Hero.setHeroState(Constant.STATE_HERO_COLLIDE);
				    	    }
						else{
				    	     setHorseisinJump(true);
						}
			}
		
		}
	}

	/**
	 * Draws a band four GFONT lines tall, centred vertically, with a line on each edge and the
	 * fail text on the middle row. Example: screen 480, font 20: band from 200 to 280, text row at
	 * 230.
	 */
	public void drawPopuponFail(Canvas canvas, Paint paint) {
		paint.setColor(0xFF6E2323);
		GraphicsUtil.fillRect(
				0,
				(((Constant.SCREEN_HEIGHT - (Constant.GFONT.getFontHeight() << 2)) >> 1)),
				Constant.SCREEN_WIDTH, Constant.GFONT.getFontHeight() << 2,
				canvas, paint);

		paint.setColor(0xFFFFF6A6);
	
		GraphicsUtil.drawLine(
				0,
				(((Constant.SCREEN_HEIGHT - (Constant.GFONT.getFontHeight() << 2)) >> 1)),
				Constant.SCREEN_WIDTH,
				(((Constant.SCREEN_HEIGHT - (Constant.GFONT.getFontHeight() << 2)) >> 1)),
				canvas, paint);

		paint.setColor(0xFFFFF6A6);
		
		GraphicsUtil.drawLine(
				0,
				(((Constant.SCREEN_HEIGHT - (Constant.GFONT.getFontHeight() << 2)) >> 1))
						+ (Constant.GFONT.getFontHeight() << 2),
				Constant.SCREEN_WIDTH,
				(((Constant.SCREEN_HEIGHT - (Constant.GFONT.getFontHeight() << 2)) >> 1))
						+ (Constant.GFONT.getFontHeight() << 2), canvas, paint);

		Constant.GFONT.setColor(0x000000);

		// The text box is one font line tall and as wide as the popup box, starting at POP_X.
		Constant.GFONT
				.drawPage(
						canvas,
						"You lost the challange.",
						Constant.POP_X,
						(Constant.SCREEN_HEIGHT - Constant.GFONT.getFontHeight()) >> 1,
						Constant.POP_UP_BOX.getWidth(),
						Constant.GFONT.getFontHeight(),
						272, paint);

	}

	/**
	 * Quick-play game-over popup: title, three achievement slots with counts, the
	 * distance-adjusted score and a best score that blinks when it is new.
	 */
	public void drawQuickPlayPopUP(Canvas canvas, Paint paint) {
		// Centres a block of four font lines, four paddings and one trophy icon inside the popup
		// box. Example: box 300, font 20, padding 5, icon 40: (300 - 140) / 2 = 80, plus one font
		// line gives 100.
		int yPos = (Constant.POP_UP_BOX.getHeight() - (((Constant.GFONT
				.getFontHeight() << 2)
				+ ((Constant.PADDING ) << 2) + Constant.IMAGE_TROPHY_ICON
				.getHeight()))) >> 1;

		yPos += Constant.GFONT.getFontHeight();

		// draw pop up bg
		GraphicsUtil.drawBitmap(canvas, Constant.POP_UP_BOX.getImage(),
				Constant.POP_X, Constant.POP_Y, 0);

		Constant.GFONT.setColor(0x000000);
		Constant.GFONT.drawString(canvas, "Game Over", Constant.POP_X
		+ ((Constant.POP_UP_BOX.getWidth() - Constant.GFONT
				.getStringWidth("Game over")) >> 1), Constant.POP_Y +yPos, 5, paint);

		// Splits the free width into four equal gaps around the three icons that loader step 3
		// puts in achievementIcons. Example: box 260, icons 40: x = 140 / 4 = 35, icons at 35, 110
		// and 185.
		int x = (Math.abs(Constant.POP_UP_BOX.getWidth()
				- (achievementIcons[0].getWidth() * achievementIcons.length))) / 4;

		for (int i = 0; i < achievementIcons.length; i++) {

			// draw the trophy state image
			GraphicsUtil.drawBitmap(canvas, achievementIcons[i].getImage(), Constant.POP_X
					+ (x) + (achievementIcons[i].getWidth() + x) * i, Constant.POP_Y
					+ (yPos + Constant.GFONT.getFontHeight() + (Constant.GFONT
							.getFontHeight() >> 1)), 0);
		}

		Constant.GFONT.setColor(1);
		
		// Clamps the -1 used for no lives to 0 for display; the write is to the shared value, so
		// the no-lives check in paint stops matching from here on.
		if(SAVED_HEART==-1)
			SAVED_HEART = 0;
		
		Constant.SMALLFONT.drawString(
				canvas,
				SAVED_HEART + "",
				Constant.POP_X + (x) + (Constant.IMAGE_HEART_ICON.getWidth() >> 1),
				Constant.POP_Y
						+ (yPos + Constant.IMAGE_HEART_ICON.getHeight()
								+ Constant.GFONT.getFontHeight() + (Constant.GFONT
								.getFontHeight() >> 1)), 20, paint);
		
		
		// Slot offsets: heart at x, coin at x + (w + x), trophy at x + ((w + x) << 1). The + binds
		// before <<, so with w 40 and x 35 the trophy count sits 150 px right of the heart slot.
		Constant.SMALLFONT.drawString(
				canvas,
				COLLECTED_TROPY + "",
				Constant.POP_X + (x) + (Constant.IMAGE_TROPHY_ICON.getWidth() >> 1)+(Constant.IMAGE_TROPHY_ICON.getWidth()+x<<1),
				Constant.POP_Y
						+ (yPos + Constant.IMAGE_HEART_ICON.getHeight()
								+ Constant.GFONT.getFontHeight() + (Constant.GFONT
								.getFontHeight() >> 1)), 20, paint);
		
		
		Constant.SMALLFONT.drawString(
				canvas,
				COLLECTD_COINS + "",
				Constant.POP_X + (x) + (Constant.IMAGE_TROPHY_ICON.getWidth() >> 1)+(Constant.IMAGE_TROPHY_ICON.getWidth()+x),
				Constant.POP_Y
						+ (yPos + Constant.IMAGE_HEART_ICON.getHeight()
								+ Constant.GFONT.getFontHeight() + (Constant.GFONT
								.getFontHeight() >> 1)), 20, paint);


		Constant.GFONT.setColor(1); 
		// The shown score adds one point per 100 camera units: score 40 with camX 2350 shows 63,
		// the value storeRecord compares for quick play.
		Constant.GFONT.drawString(canvas, "Score-" + (score+camX/100), Constant.POP_X
				+ (Math
						.abs((Constant.POP_UP_BOX.getWidth()
								- Constant.GFONT
										.getStringWidth("Score-" + score)) >> 1)),
				Constant.POP_Y
						+ (yPos + Constant.IMAGE_HEART_ICON.getHeight()
								+ Constant.SMALLFONT.getFontHeight() + Constant.GFONT
								.getFontHeight() + (Constant.GFONT
								.getFontHeight() >> 1)), 5, paint);
		
		// Slots are revealed in order: the heart animation only when no heart was lost, the coin
		// after that animation ends or right away if a heart was lost, and the trophy after the
		// coin animation ends. Each animation plays sound 2 at frame 22.
		if (SAVED_HEART  == TOTAL_HEART) {
			GraphicsUtil.drawBitmap(canvas, Constant.IMAGE_HEART_ICON.getImage(),
					Constant.POP_X + (x),
					Constant.POP_Y
					+ (yPos+ Constant.GFONT.getFontHeight() + (Constant.GFONT
						.getFontHeight() >> 1)), 0);

			
			if (!powerCollectedAmin.isAnimationOver()) {
				if(powerCollectedAmin.getCurrentFrame()==22)
				SoundManager.getInstance().playSound(2);
				powerCollectedAmin.render(
						canvas,
						Constant.POP_X + (x)+(Constant.IMAGE_HEART_ICON.getWidth() >> 1),
						Constant.POP_Y
								+ (yPos +
								 + Constant.GFONT.getFontHeight() + (Constant.GFONT.getFontHeight() >> 1) 

										+ (Constant.IMAGE_HEART_ICON.getHeight() >> 1)), 0,
						false, paint);
			}
		}
			
			
			// When a heart was lost, the heart animation never renders, so the coin slot opens on
			// the first frame.
			if ((SAVED_HEART != TOTAL_HEART || powerCollectedAmin.isAnimationOver())) {
				GraphicsUtil.drawBitmap(canvas, Constant.IMAGE_COIN_ICON.getImage(),
						Constant.POP_X + (x)+(Constant.IMAGE_COIN_ICON.getWidth()+x),
						Constant.POP_Y
						+ (yPos+ Constant.GFONT.getFontHeight() + (Constant.GFONT
								.getFontHeight() >> 1)), 0);

				if (!powerCollectedAmin1.isAnimationOver()) {
					
					if(powerCollectedAmin1.getCurrentFrame()==22)
					SoundManager.getInstance().playSound(2);
					powerCollectedAmin1.render(
							canvas,
							Constant.POP_X + (x)+(Constant.IMAGE_TROPHY_ICON.getWidth() >> 1)+(Constant.IMAGE_TROPHY_ICON.getWidth()+x),
							Constant.POP_Y
									+ (yPos + Constant.GFONT.getFontHeight() + (Constant.GFONT
											.getFontHeight() >> 1)
											+ (Constant.IMAGE_HEART_ICON
													.getHeight() >> 1)), 0, false,
							paint);
				}
			}
			
			
			// The trophy depends only on the coin animation finishing, which only starts once the
			// coin branch above runs.
			if (powerCollectedAmin1.isAnimationOver()) {
				GraphicsUtil.drawBitmap(canvas, Constant.IMAGE_TROPHY_ICON.getImage(),
						Constant.POP_X + (x)+((Constant.IMAGE_TROPHY_ICON.getWidth()+x)<<1),
						Constant.POP_Y
						+ (yPos+ Constant.GFONT.getFontHeight() + (Constant.GFONT
								.getFontHeight() >> 1)), 0);

				if (!powerCollectedAmin2.isAnimationOver()) {
					if(powerCollectedAmin2.getCurrentFrame()==22)
					SoundManager.getInstance().playSound(2);
					powerCollectedAmin2.render(
							canvas,
							Constant.POP_X + (x)+(Constant.IMAGE_TROPHY_ICON.getWidth() >> 1)+((Constant.IMAGE_TROPHY_ICON.getWidth()+x)<<1),
							Constant.POP_Y
									+ (yPos + Constant.GFONT.getFontHeight() + (Constant.GFONT
										.getFontHeight() >> 1)
										+ (Constant.IMAGE_HEART_ICON
												.getHeight() >> 1)), 0, false,
							paint);
				}
			}
			
			
		Constant.GFONT.setColor(0x000000); 
		// prevScore was set by storeRecord to this run's score if it is the new best, else to the
		// stored best; a tie also counts as new.
		if (prevScore <= score+camX/100) {
			// The new best blinks while counter goes 1 to 11, drawn on the even values 2 to 10,
			// then stays steady. counter is shared with StatusBar and reset by every setState.
			if (counter <= 10) {
				counter++;
				if (counter % 2 == 0) {
					Constant.GFONT.drawString(canvas, "Best Score-" + (score+camX/100), Constant.POP_X
							+ (Math
									.abs((Constant.POP_UP_BOX.getWidth()
											- Constant.GFONT
													.getStringWidth("Best Score-" + prevScore)) >> 1)),
							Constant.POP_Y + (yPos + Constant.IMAGE_HEART_ICON.getHeight()
											+ Constant.SMALLFONT
													.getFontHeight()
											+ (Constant.GFONT.getFontHeight() << 1) + (Constant.GFONT.getFontHeight() >> 1)),
							5, paint);
				}
			} else {
				Constant.GFONT.drawString(canvas, "Best Score-" + (score+camX/100), Constant.POP_X
						+ (Math
								.abs((Constant.POP_UP_BOX.getWidth()
										- Constant.GFONT
												.getStringWidth("Best Score-" + prevScore)) >> 1)),
						Constant.POP_Y + (yPos + Constant.IMAGE_HEART_ICON.getHeight()
										+ Constant.SMALLFONT
												.getFontHeight()
										+ (Constant.GFONT.getFontHeight() << 1) + (Constant.GFONT.getFontHeight() >> 1)),
						5, paint);
			}
		}else{

			// Not a new best: the stored best is shown steadily.
			Constant.GFONT.drawString(canvas, "Best Score-" + prevScore, Constant.POP_X
					+ (Math
							.abs((Constant.POP_UP_BOX.getWidth()
									- Constant.GFONT
											.getStringWidth("Best Score-" + quickplayHighScore)) >> 1)),
					Constant.POP_Y + (yPos + Constant.IMAGE_HEART_ICON.getHeight()
							+ Constant.SMALLFONT.getFontHeight()
							+ (Constant.GFONT.getFontHeight() << 1)+ (Constant.GFONT.getFontHeight() >> 1)),
					5, paint);
		}

	}

	/**
	 * Level-complete popup. The score counts up through countScore, and once it reaches score each
	 * achievement that was met is drawn over its slot in turn.
	 */
	public void drawPopUp(Canvas canvas, String message, Paint paint) {
		// Centres eight small-font lines, a heart icon and one more line inside the box. Example:
		// box 300, font 16, icon 40: (300 - 128 - 40 - 16) / 2 = 58.
		int yPos = (Constant.POP_UP_BOX.getHeight() - (Constant.SMALLFONT
				.getFontHeight() << 3) - Constant.IMAGE_HEART_ICON.getHeight() - Constant.SMALLFONT
				.getFontHeight()) >> 1;

		gfont = Constant.GFONT;
		GraphicsUtil.drawBitmap(canvas, Constant.POP_UP_BOX.getImage(),

		Constant.POP_X, Constant.POP_Y, 0);
		Constant.SMALLFONT.setColor(1);
		Constant.SMALLFONT.drawString(canvas, "Level-"
				+ (levelGenerator.getCurrentLevel() + 1), Constant.POP_X
				+ ((Constant.POP_UP_BOX.getWidth() - Constant.SMALLFONT
						.getStringWidth("Level-"
								+ (levelGenerator.getCurrentLevel() + 1))) >> 1),
				Constant.POP_Y + yPos, 0, paint);
		Constant.SMALLFONT.setColor(0x000000);
		Constant.SMALLFONT.drawString(canvas, message, Constant.POP_X
				+ ((Constant.POP_UP_BOX.getWidth() - Constant.SMALLFONT
						.getStringWidth(message)) >> 1), Constant.POP_Y
				+ (Constant.SMALLFONT.getFontHeight()
						+ (Constant.SMALLFONT.getFontHeight() >> 1) + yPos),
				0, paint);
		Constant.SMALLFONT.setColor(1);
		Constant.SMALLFONT.drawString(canvas, "-Achievements-", Constant.POP_X
				+ (Math.abs((Constant.POP_UP_BOX.getWidth()
						- Constant.SMALLFONT
								.getStringWidth("-Achievements-")) >> 1)),
				Constant.POP_Y
						+ ((Constant.SMALLFONT.getFontHeight() << 1)
								+ Constant.SMALLFONT.getFontHeight() + yPos),
				0, paint);

		// Same three-slot spacing as the quick-play popup, using achievementIcons as the
		// placeholders.
		int x = (Math.abs(Constant.POP_UP_BOX.getWidth()
				- (achievementIcons[0].getWidth() * achievementIcons.length))) / 4;

		for (int i = 0; i < achievementIcons.length; i++) {

			// draw the trophy state image
			GraphicsUtil.drawBitmap(canvas, achievementIcons[i].getImage(), Constant.POP_X
					+ (x) + (achievementIcons[i].getWidth() + x) * i, Constant.POP_Y
					+ ((Constant.SMALLFONT.getFontHeight() << 2) + yPos + (Constant.SMALLFONT
							.getFontHeight() >> 2)), 0);
		}

		Constant.SMALLFONT.setColor(1);

		// The same display clamp as in the quick-play popup.
		if(SAVED_HEART==-1)
			SAVED_HEART = 0;

		Constant.SMALLFONT.drawString(
				canvas,
				SAVED_HEART + "/" + TOTAL_HEART,
				Constant.POP_X + (x)
						+ (Constant.IMAGE_HEART_ICON.getWidth() >> 1),
				Constant.POP_Y
						+ ((Constant.SMALLFONT.getFontHeight() << 2) + yPos
								+ (Constant.SMALLFONT.getFontHeight() >> 2) + Constant.IMAGE_HEART_ICON
								.getHeight()), 20,
				paint);

		Constant.SMALLFONT.drawString(
				canvas,
				COLLECTED_TROPY + "/" + TOTAL_TROPHY,
				Constant.POP_X + (x)
						+ (Constant.IMAGE_TROPHY_ICON.getWidth() >> 1)
						+ ((Constant.IMAGE_TROPHY_ICON.getWidth() + x) << 1),
				Constant.POP_Y
						+ ((Constant.SMALLFONT.getFontHeight() << 2) + yPos + (Constant.SMALLFONT
								.getFontHeight() >> 2))
						+ Constant.IMAGE_HEART_ICON.getHeight(),
				20, paint);

		Constant.SMALLFONT.drawString(
				canvas,
				COLLECTD_COINS + "/" + TOTAL_COINS,
				Constant.POP_X + (x)
						+ (Constant.IMAGE_TROPHY_ICON.getWidth() >> 1)
						+ (Constant.IMAGE_TROPHY_ICON.getWidth() + x),
				Constant.POP_Y
						+ ((Constant.SMALLFONT.getFontHeight() << 2) + yPos + (Constant.SMALLFONT
								.getFontHeight() >> 2))
						+ Constant.IMAGE_HEART_ICON.getHeight(),
				20, paint);

		Constant.SMALLFONT.setColor(0x000000);

		// Shows countScore, which update raises by scoreincrease each frame until it equals score,
		// so the score counts up on screen.
		Constant.SMALLFONT
				.drawString(
						canvas,
						"Score-" + countScore,
						Constant.POP_X
								+ (Math.abs((Constant.POP_UP_BOX.getWidth()
										- Constant.SMALLFONT
												.getStringWidth("Score-"
														+ score)) >> 1)),
						Constant.POP_Y
								+ (yPos
										+ Constant.SMALLFONT.getFontHeight()
										+ (Constant.SMALLFONT.getFontHeight() >> 1) + (Constant.SMALLFONT
										.getFontHeight() << 2))
								+ (Constant.SMALLFONT.getFontHeight() >> 2)
								+ Constant.IMAGE_HEART_ICON.getHeight(),
						5, paint);

		Constant.SMALLFONT.setColor(1);

		// levelHighScore is the best stored before this run (0 on a first completion), set by
		// storeRecord; when it is not beaten it is drawn steadily.
		rmsObj = ((RmsDataStore)rmsVector.elementAt(levelGenerator.getCurrentLevel()));
		if (levelHighScore >= score) {
			Constant.SMALLFONT
					.drawString(
							canvas,
							"Best Score-" + levelHighScore,
							Constant.POP_X
									+ (Math
											.abs((Constant.POP_UP_BOX.getWidth()
													- Constant.SMALLFONT
															.getStringWidth("Best Score-"
																	+ rmsObj.getHighScore())) >> 1)),
							Constant.POP_Y
									+ (yPos
											+ (Constant.SMALLFONT.getFontHeight() << 1)
											+ Constant.SMALLFONT
													.getFontHeight()
											+ (Constant.SMALLFONT
													.getFontHeight() << 2)
											+ (Constant.SMALLFONT
													.getFontHeight() >> 2) + Constant.IMAGE_HEART_ICON
												.getHeight()),
							5, paint);
		}
		// Achievements and a new best appear only after the count-up has landed exactly on score.
		if (countScore == score) {
			if (levelHighScore < score) {
				// A new level best blinks while counter goes 1 to 7, drawn on 2, 4 and 6, then
				// stays steady.
				if (counter <= 6) {
					counter++;
					if (counter % 2 == 0) {
						Constant.SMALLFONT
								.drawString(
										canvas,
										"Best Score-" + score,
										Constant.POP_X
												+ (Math
														.abs((Constant.POP_UP_BOX.getWidth()
																- Constant.SMALLFONT
																		.getStringWidth("Best Score-"
																				+ score)) >> 1)),
										Constant.POP_Y
												+ (Constant.SMALLFONT.getFontHeight()
														+ (Constant.SMALLFONT
																.getFontHeight() << 1)
														+ yPos
														+ (Constant.SMALLFONT
																.getFontHeight() << 2)
														+ (Constant.SMALLFONT
																.getFontHeight() >> 2) + Constant.IMAGE_HEART_ICON
																.getHeight()),
										5, paint);
					}
				} else {
					Constant.SMALLFONT
							.drawString(
									canvas,
									"Best Score-" + score,
									Constant.POP_X
											+ (Math
													.abs((Constant.POP_UP_BOX.getWidth()
															- Constant.SMALLFONT
																	.getStringWidth("Best Score-"
																			+ score)) >> 1)),
									Constant.POP_Y
											+ (Constant.SMALLFONT.getFontHeight()
													+ (Constant.SMALLFONT
															.getFontHeight() << 1)
													+ yPos
													+ (Constant.SMALLFONT
															.getFontHeight() << 2)
													+ (Constant.SMALLFONT
															.getFontHeight() >> 2) + Constant.IMAGE_HEART_ICON
															.getHeight()),
									5, paint);
				}
			}
			// All hearts kept: the count turns black and the heart icon plus its animation are
			// drawn over the placeholder.
			if (SAVED_HEART == TOTAL_HEART) {
				Constant.SMALLFONT.setColor(0x000000);

				Constant.SMALLFONT.drawString(
						canvas,
						SAVED_HEART + "/" + TOTAL_HEART,
						Constant.POP_X + (x)
								+ (Constant.IMAGE_HEART_ICON.getWidth() >> 1),
						Constant.POP_Y
								+ ((Constant.SMALLFONT.getFontHeight() << 2)
										+ yPos
										+ (Constant.SMALLFONT.getFontHeight() >> 2) + Constant.IMAGE_HEART_ICON
											.getHeight()),
						20, paint);
				GraphicsUtil.drawBitmap(canvas,
						Constant.IMAGE_HEART_ICON.getImage(), Constant.POP_X + (x),
						Constant.POP_Y
								+ ((Constant.SMALLFONT.getFontHeight() << 2)
										+ yPos + (Constant.SMALLFONT
										.getFontHeight() >> 2)),
						0);

				if (!powerCollectedAmin.isAnimationOver()) {
					if(powerCollectedAmin.getCurrentFrame()==22)
					SoundManager.getInstance().playSound(2);
					powerCollectedAmin.render(
							canvas,
							Constant.POP_X + (x)+(Constant.IMAGE_HEART_ICON.getWidth() >> 1),
							Constant.POP_Y
									+ ((Constant.SMALLFONT.getFontHeight() << 2)
											+ yPos
											+ (Constant.SMALLFONT
													.getFontHeight() >> 2) + (Constant.IMAGE_HEART_ICON
													.getHeight() >> 1)), 0, false,
							paint);
				}
			}
			// The coin goal is 80% of TOTAL_COINS in integer math: 50 coins need 40 and 10 need 8.
			// It waits for the heart animation unless a heart was lost.
			if (COLLECTD_COINS >= (TOTAL_COINS * 80 / 100)) {
				if (powerCollectedAmin.isAnimationOver() || SAVED_HEART != TOTAL_HEART) {
					Constant.SMALLFONT.setColor(0x000000);

					Constant.SMALLFONT
							.drawString(
									canvas,
									COLLECTD_COINS + "/" + TOTAL_COINS,
									Constant.POP_X
											+ (x)
											+ (Constant.IMAGE_TROPHY_ICON
													.getWidth() >> 1)
											+ (Constant.IMAGE_TROPHY_ICON
													.getWidth() + x),
									Constant.POP_Y
											+ ((Constant.SMALLFONT
													.getFontHeight() << 2)
													+ yPos + (Constant.SMALLFONT
													.getFontHeight() >> 2))
											+ Constant.IMAGE_HEART_ICON.getHeight(),
									20, paint);

					GraphicsUtil
							.drawBitmap(
									canvas,
									Constant.IMAGE_COIN_ICON.getImage(),
									Constant.POP_X
											+ (x)
											+ (Constant.IMAGE_COIN_ICON
													.getWidth() + x),
									Constant.POP_Y
											+ ((Constant.SMALLFONT
													.getFontHeight() << 2)
													+ yPos + (Constant.SMALLFONT
													.getFontHeight() >> 2)),
									0);

					if (!powerCollectedAmin1.isAnimationOver()) {
						if(powerCollectedAmin1.getCurrentFrame()==22)
						SoundManager.getInstance().playSound(2);
						powerCollectedAmin1
								.render(canvas, Constant.POP_X + (x)
										+ (Constant.IMAGE_TROPHY_ICON
												.getWidth() >> 1)
										+ (Constant.IMAGE_TROPHY_ICON
												.getWidth() + x), Constant.POP_Y
										+ ((Constant.SMALLFONT
												.getFontHeight() << 2)
												+ yPos + (Constant.SMALLFONT
												.getFontHeight() >> 2) + (Constant.IMAGE_HEART_ICON
												.getHeight() >> 1)), 0, false,
										paint);
					}
				}

			}
			
			if (TOTAL_TROPHY == COLLECTED_TROPY) {
				// The trophy waits for whichever animation came before it: the coin one if the
				// coin goal was met, else the heart one, or nothing when both earlier goals were
				// missed.
				if (powerCollectedAmin1.isAnimationOver() ||(powerCollectedAmin.isAnimationOver() && (COLLECTD_COINS < (TOTAL_COINS * 80 / 100)))
						|| (SAVED_HEART < TOTAL_HEART && (COLLECTD_COINS < (TOTAL_COINS * 80 / 100)))) {
					Constant.SMALLFONT.setColor(0x000000);

					Constant.SMALLFONT
							.drawString(
									canvas,
									COLLECTED_TROPY + "/" + TOTAL_TROPHY,
									Constant.POP_X
											+ (x)
											+ (Constant.IMAGE_TROPHY_ICON
													.getWidth() >> 1)
											+ ((Constant.IMAGE_TROPHY_ICON
													.getWidth() + x) << 1),
									Constant.POP_Y
											+ ((Constant.SMALLFONT
													.getFontHeight() << 2)
													+ yPos + (Constant.SMALLFONT
													.getFontHeight() >> 2))
											+ Constant.IMAGE_HEART_ICON.getHeight(),
									20, paint);

					GraphicsUtil
							.drawBitmap(
									canvas,
									Constant.IMAGE_TROPHY_ICON.getImage(),
									Constant.POP_X
											+ (x)
											+ ((Constant.IMAGE_TROPHY_ICON
													.getWidth() + x) << 1),
									Constant.POP_Y
											+ ((Constant.SMALLFONT
													.getFontHeight() << 2)
													+ yPos + (Constant.SMALLFONT
													.getFontHeight() >> 2)),
									0);

					if (!powerCollectedAmin2.isAnimationOver()) {
						if(powerCollectedAmin2.getCurrentFrame()==22)
						SoundManager.getInstance().playSound(2);
						powerCollectedAmin2
								.render(canvas, Constant.POP_X + (x)
										+ (Constant.IMAGE_TROPHY_ICON
												.getWidth() >> 1)
										+ ((Constant.IMAGE_TROPHY_ICON
												.getWidth() + x) << 1), Constant.POP_Y
										+ (yPos
												+ (Constant.SMALLFONT
														.getFontHeight() << 2) + (Constant.SMALLFONT
												.getFontHeight() >> 2) + (Constant.IMAGE_HEART_ICON
												.getHeight() >> 1)), 0, false,
										paint);
					}
				}

			}
		}
	}

	/**
	 * Draws the heart count, the bullet count once a gun has been picked up, the score at the top
	 * right and the distance. The heart starts 1.5 pause-icon widths from the left: a 40 px pause
	 * icon gives x 60.
	 */
	public void StatusBar(Canvas canvas, Paint paint) {
		Constant.SMALLFONT.setColor(1);
		// draw live

		if (SAVED_HEART >= 0) 
		{
			// While a life is being lost, counter rises each frame and the heart is drawn on even
			// values, so it blinks.
			if(isLooseLife())
			{
				counter++; 
				if(counter % 2==0)
				{
					GraphicsUtil.drawBitmap(
							canvas,
							Constant.IMG_SAVE_HEART.getImage(),
							+ Constant.IMAGE_PAUSE.getWidth()
									+ (Constant.IMAGE_PAUSE.getWidth() >> 1),
							2, 0);
					
	
					// + binds before >>, so the text y is (heart height + 2) >> 2: a 30 px heart
					// gives y 8.
					Constant.SMALLFONT.drawString(canvas,"X"+ SAVED_HEART,
								Constant.IMAGE_PAUSE.getWidth()
										+ (Constant.IMAGE_PAUSE.getWidth() >> 1)
										+ Constant.IMG_SAVE_HEART.getWidth() + 2,
												Constant.IMG_SAVE_HEART.getHeight()+2>>2,
												0, paint);					
					}
			}
			else
			{
				GraphicsUtil.drawBitmap(
						canvas,
						Constant.IMG_SAVE_HEART.getImage(),
						+ Constant.IMAGE_PAUSE.getWidth()
								+ (Constant.IMAGE_PAUSE.getWidth() >> 1),
						2, 0);
				

				Constant.SMALLFONT.drawString(canvas,"X"+ SAVED_HEART,
							Constant.IMAGE_PAUSE.getWidth()
									+ (Constant.IMAGE_PAUSE.getWidth() >> 1)
									+ Constant.IMG_SAVE_HEART.getWidth() + 2,
											Constant.IMG_SAVE_HEART.getHeight()+2>>2,
											0, paint);					
				
			
			}
				
		}
		// The gun icon follows the heart text, offset by the measured width of "X" plus the heart
		// count.
		if (hero.isGetBullet()) {

			GraphicsUtil
					.drawBitmap(
							canvas,
							Constant.IMAGE_GUN.getImage(),
							Constant.IMAGE_PAUSE.getWidth()
									+ (Constant.IMAGE_PAUSE.getWidth() >> 1)
									+ Constant.IMG_SAVE_HEART.getWidth()
									+ 2
									+ (Constant.SMALLFONT
											.getStringWidth("X" + SAVED_HEART) + 2),
							2, 0);

			Constant.SMALLFONT.drawString(
					canvas,
					" " + Hero.totalBullet,
					Constant.IMAGE_PAUSE.getWidth()
							+ (Constant.IMAGE_PAUSE.getWidth() >> 1)
							+ Constant.IMG_SAVE_HEART.getWidth()
							+ (Constant.SMALLFONT.getStringWidth("X" + SAVED_HEART) + 2)
							+ 2 + Constant.IMAGE_GUN.getWidth()+1, 1, 0,
					paint);
		}

		// The score is right-aligned by subtracting its measured width from the screen width.
		Constant.SMALLFONT.drawString(canvas, "Score-" + score, Constant.SCREEN_WIDTH - Constant.SMALLFONT
				.getStringWidth("Score-" + score), 2, 5, paint);
		Constant.SMALLFONT.drawString(canvas, distenceCovered + "m",
				Constant.SCREEN_WIDTH,
				Constant.SMALLFONT.getFontHeight() + 2, 6,
				paint);
	}

	/**
	 * Advances one frame of the current state and then handles the jump-button timeout and the
	 * mid-jump hit flag.
	 */
	public void update() {
		switch (status) {
		case Constant.STATE_GAME_PLAY:
			// The horse-rider check runs before both horse.update and hero.update, so the second
			// check sees the horse's new position.
			hero.checkCollsionOfHorseHero();
			 horse.update();
			 hero.checkCollsionOfHorseHero();
			 hero.update();
			// Life-loss branch: entered when both sprites are in collide (or the pair is falling
			// and the rider is in collide), the horse is in its fall state, a hit came in
			// mid-jump, or the post-death pause is running. The camera does not move here.
			if (((falldown || Horse.getHorseState() == Constant.STATE_HORSE_COLLIDE) && Hero.getHeroState() == Constant.STATE_HERO_COLLIDE)
							|| Horse.getHorseState() == Constant.STATE_HORSE_FALL_DOWN || isHorseisinJump() || paintpause) {
				// Runs once per lost life: looseLife stays set after the pause below, which blocks
				// this block from running again while the new life starts.
				if ((explo3.isAnimationOver() && explosionAnim2.isAnimationOver())  && SAVED_HEART >= -1
						&& hero.heroLifeOver && horse.horseLifeOver && !looseLife) {
					Horse.setHorseState(Constant.STATE_HORSE_DIE);
					Hero.setHeroState(Constant.STATE_HERO_DIE);

					explo3.reset();
					explosionAnim2.reset();
					explosionAnim1.reset();
					prevTime = System.currentTimeMillis();
					paintpause = true;

					// With lives left, the speed boost, jump and shield are cancelled so the new
					// life starts plain.
					if(SAVED_HEART>-1)
					{
						if(speedUP)
					{
						setGameSpeed(Constant.GAME_SPEED);
						speedUP = false;
					}
				    setJump(false);
				    if(isShield())
				    {
				    	setShield(false);
				    }
					}
				}
				// After 300 ms, horse and rider are unloaded and set up again, and
				// setLooseLife(true) resets their counters.
				if(paintpause)
				{
					if(System.currentTimeMillis() - prevTime >300)
					{
						setLooseLife(true);
						paintpause = false;
						horse.unload();
						hero.unload();
						horse.init();
						hero.init();
						}
					
				}
				
				}
			else{
				// Normal play: the world scrolls by the game speed, and RunnerManager updates and
				// tests shapes against the horse box and then the rider box.
				HorseCanvas.getInstance().bgGround.update();
				camX += getGameSpeed();
				// Distance in metres is camX / 100: camX 2350 shows 23 m.
				distenceCovered = camX / DISTENCE_CAL;
				// The rider uses its round animation while a heighted barrier is the closest shape
				// to the horse.
				if (RunnerManager.getManager().isShapeClosest(Constant.HEIGHTED_STATIC_BARRIER_SHAPE_ID, Constant.HORSE_X_POS,
						horse.getCollisionWidth())) {
					hero.setRoundAnim(true);
				} else {
					hero.setRoundAnim(false);
				}

				// The horse box comes from staticCollsion offsets taken as absolute values: x plus
				// offset 0, y minus offset 1, with offsets 2 and 3 as the size.
				RunnerManager.getManager().update(camX, 0, Constant.SCREEN_WIDTH,
						Constant.SCREEN_HEIGHT,
						horse.horseXPos() + Math.abs(horse.staticCollsion[0]),
						horse.horseYPos() - Math.abs(horse.staticCollsion[1]),
						Math.abs(horse.staticCollsion[2]),
						Math.abs(horse.staticCollsion[3]));
				RunnerManager.getManager().checkAddionalCollision(camX, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, hero.getCollisionX(), hero.getCollisionY(), hero.getCollisionWidth(), hero.getCollisionHeight());
				// Bullets are tested only when enemies are on screen; the vector is null before
				// the first load.
				if (!(collidableObjectVector == null || collidableObjectVector	.isEmpty())) {
					checkCollsion();
				}
				// horsexPos holds the distance to a gap ahead and shrinks by the speed each frame.
				// Example: gap 200 px ahead, horse x 100, speed 10: after 10 frames 100 <= 100 and
				// the pair falls.
				if (falldown) {

					if (horsexPos <= horse.horseXPos()) {
						Horse.setHorseState(Constant.STATE_HORSE_FALL_DOWN);
						Hero.setHeroState(Constant.STATE_HERO_FALL_DOWN);

					}
					horsexPos = horsexPos - getGameSpeed();
				}
			}
		
			
			// Speed boost and shield share prevTime and totalSecond, which is 10000 ms at level
			// start. Picking one up restarts the shared timer at the full 10000 ms.
			if (isSpeedUP() && ((System.currentTimeMillis() - prevTime) >= totalSecond)) {
				setGameSpeed(Constant.GAME_SPEED);
				speedUP = false;
			}
			// Both timers count only unpaused time: pausing 4000 ms after a pickup cuts
			// totalSecond to 6000 and resuming resets prevTime, so the power ends 6000 ms after
			// the resume.
			if (isShield() && ((System.currentTimeMillis() - prevTime) >= totalSecond)) {
				setGameSpeed(Constant.GAME_SPEED);
				setShield(false);
			}
			if (playPowerAnimation.isCollectPower()) {
				playPowerAnimation.update();
			}
			break;
		// Two phases. While levelCompleted is true the horse runs off screen; after that the score
		// counts up and the soft keys are set.
		case Constant.STATE_GAME_WON:
			if (isLevelCompleted()) {
				horse.update();
				hero.update();
				// The horse moves at half the normal speed during the exit run.
				Horse.setHrsXPos(horse.horseXPos()
						+ (Constant.GAME_SPEED >> 1));
				// isWinAdShown keeps the ad load to one call per level; loader step 9 clears it.
				if(!isWinAdShown && horse.horseXPos() >= Constant.SCREEN_WIDTH - Constant.SPEAR_SPEED)
				{
					isWinAdShown = true;
					GameActivity.apponAds.loadAd(1);
				}
				// Clearing the flag ends the exit run; setLevelCompleted plays sound 6 since
				// status is GAME_WON.
				if (horse.horseXPos() > Constant.SCREEN_WIDTH) {
					setLevelCompleted(false);
				}
			}else{

				// countScore reaches score exactly because setState picked a step that divides
				// score.
				if (countScore < score) {
					countScore = countScore + scoreincrease;
					if(levelGenerator.getCurrentLevel()==39 && countScore == score)
							currTime = System.currentTimeMillis(); 
				}
				// On level index 39 the game-complete screen follows 2000 ms after the count-up
				// finished, timed from currTime.
				if (countScore == score && Math.abs((System.currentTimeMillis()-currTime)) >=2000 && levelGenerator.getCurrentLevel()==39){
					setState(Constant.STATE_GAME_COMPLETE);
				}
				
				// Quick play offers Replay; level mode offers Next below index 39 and no right key
				// on index 39.
				if (!levelGenerator.isInLevelMode()) {
					rsk = "Replay";
				} else if ((levelGenerator.getCurrentLevel())<39) {
					rsk = "Next";
				}else{
					rsk = null;
				}
				// Called on every frame of this phase while a next level exists.
				if (levelGenerator.isNextLevelThere()) {
					levelGenerator.updateLevel();
				}
				
				if (levelGenerator.getCurrentLevel() <39) {
					lsk = "Home";
				}
			}
			break;
		// Loading advances one step per update call, so the loading screen is painted between
		// steps.
		case Constant.STATE_INGAME_LOADING:
			HorseCanvas.getInstance().bgGround.update();
			loadInGameResources();
			break;

		// The explosions are kept reset so none carries into the next attempt, while the score
		// counts up for the popup.
		case Constant.STATE_GAME_OVER:
			explosionAnim1.reset();
			explosionAnim2.reset();
			explo3.reset();
			if(countScore<score){
				countScore = countScore+scoreincrease;
			}
					rsk = "Retry";
					lsk = "Home";
			break;
		case Constant.STATE_GAME_COMPLETE:
			HorseCanvas.getInstance().bgGround.update();
			break;
		}

		// Clears the jump button 200 ms after the last press recorded in currTime.
		if (jump) {

			if ((System.currentTimeMillis() - currTime) >= 200) {
				setJump(false);
			}
		}
		// The mid-jump hit flag ends once both sprites have landed in the collide state.
		if (isHorseisinJump()) {
			if (Horse.getHorseState() == Constant.STATE_HORSE_COLLIDE && Hero.getHeroState() == Constant.STATE_HERO_COLLIDE) {
				setHorseisinJump(false);
			}
		}

	}

	// --------------------------- GAme Methods ----------------------------------------------

	private void loadInGameResources() {
		// Steps 0 to 10 each run on one call; steps 0, 6 and 7 only advance. The last step chooses
		// play or pause and sets loadCounter back to 0 for the next load.
		switch (loadCounter) {

		case 0:
			loadCounter++;
			break;

		// Drops the old horse, rider and background and rewinds the camera to 0.
		case 1:

			if (horse != null) {
				horse.unload();
			}
			if (hero != null) {
				hero.unload();
			}
			camX = 0;
			rsk=null;
			lsk=null;
			HorseCanvas.getInstance().bgGround.unload();
			loadCounter++;
			break;

		// Resets per-level counters and the collidable list; the power-up timer goes back to the
		// full 10000 ms.
		case 2:
			super.init();
			rsk=null;
			lsk=null;
			totalSecond = 10000;
			isGameComplete = false;
			collidableObjectVector = new Vector();
			COLLECTD_COINS = 0;
			distenceCovered = 0;
			countScore = 0;
			isInPauseState = false;
			setLevelCompleted(false);
			onlyHeroJump = false;
			COLLECTED_TROPY = 0;
			loadCounter++;
			break;

		// achievementIcons must be set here before any result popup is drawn, since both popups
		// index it.
		case 3:
			counter = 0;
			score = 0;
			paintpause = false;
			achievementIcons = new ImageLoadInfo[] { 
					Constant.IMAGE_BLK_HEART_ICON,
					Constant.IMAGE_BLK_COIN_ICON,
					Constant.IMAGE_BLK_TROPHY_ICON

			};
			gameSpeed = Constant.GAME_SPEED;
			falldown = false;
			speedUP = false;
			Hero.totalBullet = 0;
			setLooseLife(false);
			loadCounter++;
			break;

		// A level starts with three of three hearts; pickups can raise both values.
		case 4:
			TOTAL_HEART = 3;
			SAVED_HEART = 3;

			// -1 hides the jump button until the next touch.
			_xPos = -1;
			_yPos = -1;
			setJump(false);
			COLLECTD_COINS = 0;
            onlyHeroJump = false;
            setShield(false);
         // camX starts one step ahead at the current game speed.
         camX = gameSpeed;
        looseLife = false;
		    explo3.reset();
	        explosionAnim1.reset();
		    explosionAnim2.reset();
		    powerCollectedAmin.reset();
			powerCollectedAmin1.reset();
			powerCollectedAmin2.reset();
            loadCounter++;
			break;

		// Level mode uses background variant level % 2 and loads that level from level.rd; quick
		// play loads its level with END_SHAPE_ID. A failure is printed and loading goes on.
		case 5:
			try {
				HorseCanvas.getInstance().bgGround.unload();
				if (levelGenerator.isInLevelMode()) {
					HorseCanvas.getInstance().bgGround.init(levelGenerator.getCurrentLevel()%2);
					RunnerManager
							.getManager()
							.loadLevel(
									levelGenerator.getCurrentLevel(),
									new ByteArrayInputStream(
											GTantra.getFileByteData("/level.rd",HorseMidlet.getInstance())));
				} else {
					// init runs first with bgIdCounter % 2 and then with 0.
					HorseCanvas.getInstance().bgGround.init(bgIdCounter%2);
					HorseCanvas.getInstance().bgGround.init(0);

					RunnerManager.getManager().loadQuickPlayLevel(
							new ByteArrayInputStream(GTantra
									.getFileByteData("/level.rd",HorseMidlet.getInstance())),
							Constant.END_SHAPE_ID);

				}
				// Level index 0 in level mode has 10 coins; every other level and quick play has
				// 50, which sets the 80% goal.
				if(HorseEngine.getInstance().levelGenerator.isInLevelMode()&&levelGenerator.getCurrentLevel()==0)
				{
					TOTAL_COINS =10;
				}
				else
				{
				TOTAL_COINS = 50;
				}
				// Quick play also calls this, with the current level index plus one.
				setTrophy(levelGenerator.getCurrentLevel() + 1);
			} catch (Exception e) {
				e.printStackTrace();
			}

			loadCounter++;
			break;

		case 6:

			loadCounter++;
			break;

		case 7:

			loadCounter++;
			break;

		case 8:
			horse.init();
			hero.init();
			loadCounter++;
			break;
		// The ad flag is cleared before init so the new level can load its exit ad again.
		case 9:
			isWinAdShown = false;
			init();
			loadCounter++;
			break;

		// Enters pause if the app was hidden during loading, else play.
		case 10:
			if (isInPauseState)
				setState(Constant.STATE_GAME_PAUSE);
			else
				setState(Constant.STATE_GAME_PLAY);
			loadCounter = 0;
			break;
		}
	}

	/**
	 * Changes the engine state and applies its side effects: music, popup toggles, power-up time
	 * bookkeeping, analytics, soft keys and score step size.
	 */
	public void setState(int state) {
		// Leaving pause restarts looping sound 0 when neither music nor sound is switched off.
		if (status == Constant.STATE_GAME_PAUSE) 
		{
			if (!SoundManager.getInstance().isMusicOff()&& !SoundManager.getInstance().isSoundOff() ) 
			{
				SoundManager.getInstance().playSound(0,
						true);
			} 
		}
		// A selected toggle means switched off, so each toggle mirrors SoundManager as the popup
		// opens.
		if (state == Constant.STATE_GAME_PAUSE) 
		{
			lsk = "Pause";
			if (!SoundManager.getInstance().isSoundOff()) 
			{
				((ToggleIconControl) Util.findControl(ingamepopupContainer,
						8))
						.setToggleSelected(false);
			} 
			else 
			{
				((ToggleIconControl) Util.findControl(ingamepopupContainer,
						8))
						.setToggleSelected(true);
			}
			if (!SoundManager.getInstance().isMusicOff()) 
			{
				((ToggleIconControl) Util.findControl(ingamepopupContainer,
						7))
						.setToggleSelected(false);

			} 
			else 
			{
				((ToggleIconControl) Util.findControl(ingamepopupContainer,
						7))
						.setToggleSelected(true);

			}
			Util.reallignContainer(ingamepopupContainer);
			
			// Saves the unused power-up time into totalSecond; the resume handler then restarts
			// prevTime.
			if(speedUP || isShield())
			{
				if(System.currentTimeMillis()-prevTime<totalSecond)
				{
					totalSecond = totalSecond-(System.currentTimeMillis()-prevTime);
				}
			}
			// Remembers the state being paused so the resume control can return to it.
			currentGameState = status;
		}
		status = state;
		if (status == Constant.STATE_GAME_OVER) {
			Analytics.lost(levelGenerator.getCurrentLevel() + 1);
		}
		if (status == Constant.STATE_GAME_WON) {
			Analytics.won(levelGenerator.getCurrentLevel() + 1);
		}
		if (status == Constant.STATE_GAME_COMPLETE) {
			lsk = "Home";

		}
		if (status == Constant.STATE_GAME_PLAY) {
			lsk = "Pause";
		}
		// Game over stops sound 0 and plays sound 7; won and over both reset counter and hide the
		// jump button.
		if (status == Constant.STATE_GAME_OVER
				|| status == Constant.STATE_GAME_WON) {
			
			if(status==Constant.STATE_GAME_OVER)
			{SoundManager.getInstance().stopSound(0);
				SoundManager.getInstance().playSound(7);
			}
			
			// Picks the largest of 15, 10 and 5 that divides score, so the count-up lands exactly:
			// 45 counts 15, 30, 45 and 50 counts in tens. A score of 0 needs no count.
			if(levelGenerator.isInLevelMode())
			{
				if(score%15==0)
				{
					scoreincrease = 15;
				}else if(score%10==0)
				{
					scoreincrease=10;
				}else if(score%5==0)
				{
					scoreincrease = 5;
				}
				powerCollectedAmin.reset();
			}
			counter = 0;
			if(jump)
			{
				jump = false;
			}
		}
		
		// Pausing stops all sounds; leaving pause restarts the music.
		if(status == Constant.STATE_GAME_PAUSE)
		{
			SoundManager.getInstance().stopSound();
		}
		
		// Every state change restarts the shared blink counter.
		counter = 0;
	}

	public static int getState() {
		return status;
	}

	public static int getGameSpeed() { 
				return gameSpeed;

	}

	public static void setGameSpeed(int gameSpeed) {
		HorseEngine.gameSpeed = gameSpeed;
	}

	public static boolean isSpeedUP() {
		return speedUP;
	}

	public static void setJump(boolean jump) {
		HorseEngine.jump = jump;
	}

	public static boolean isLooseLife() {
		return looseLife;
	}

	/**
	 * Starting a life loss also zeroes the horse and rider counters.
	 */
	public static void setLooseLife(boolean looseLife) {
		HorseEngine.looseLife = looseLife; 
		if(looseLife){
			Hero.counter = 0;
			Hero.ctr = 0;
			Horse.counter = 0;
		}
	}

	public static boolean isHorseisinJump() {
		return horseisinJump;
	}

	public static void setHorseisinJump(boolean horseisinJump) {
		HorseEngine.horseisinJump = horseisinJump;
	}
	
	/**
	 * Level mode saves only from the completed state. An existing record is replaced only when the
	 * score beats it, and levelHighScore keeps the old best for the popup, or 0 on a first
	 * completion. Quick play keeps the larger of the stored best and this run's distance-adjusted
	 * score, and submits that value.
	 */
	public void storeRecord()
	{
		// getState must already be GAME_WON here, which is why the end-shape handler calls
		// setState before storeRecord.
		if (HorseEngine.getInstance().levelGenerator.isInLevelMode()&& getState()==Constant.STATE_GAME_WON){
			// Uses the stored completion flag to tell an existing record from an empty slot.
			if(((RmsDataStore)rmsVector.elementAt(HorseEngine.getInstance().levelGenerator.getCurrentLevel())).getIsLevelCompleted())
			{
				levelHighScore = (rmsObj = (RmsDataStore)rmsVector.elementAt(HorseEngine.getInstance().levelGenerator.getCurrentLevel())).getHighScore();
				if (score > rmsObj.getHighScore()) {// check for high score
					rmsObj.setTotalCoins(COLLECTD_COINS >= (TOTAL_COINS * 80 / 100));
					rmsObj.setTotalTorpy(TOTAL_TROPHY == COLLECTED_TROPY);
					rmsObj.setTotalheart(TOTAL_HEART == SAVED_HEART);
					rmsObj.setHighScore(score);
					rmsObj.setIsLevelCompleted(isLevelCompleted());
				}
			}else
			{
				levelHighScore = 0;
				rmsObj = new RmsDataStore(TOTAL_TROPHY == COLLECTED_TROPY,
								COLLECTD_COINS >= (TOTAL_COINS * 80 / 100),
								TOTAL_HEART == SAVED_HEART, score,
								isLevelCompleted());
			}
			
			// rmsVector must hold an entry for every level index, since the slot is read and
			// replaced by index.
			rmsVector.setElementAt(rmsObj, HorseEngine.getInstance().levelGenerator.getCurrentLevel());
		}
		else if (!levelGenerator.isInLevelMode())
		{
			// Example: stored best 50, score 40, camX 2350: 40 + 23 = 63 beats 50, so best and
			// prevScore become 63 and 63 is submitted.
			int localhighScore= quickplayHighScore;
			if(localhighScore < (score+camX/100))
			{
				prevScore = (score+camX/100);
				localhighScore = score+camX/100;
				quickplayHighScore = localhighScore;
			}
			else
			{
				prevScore =localhighScore;
			}
			HorseCanvas.getInstance().submitHighScore(localhighScore);
			System.out.println("high score ===="+localhighScore);
		}
		// The save runs on every call, including level mode when no record was changed.
		HorseMidlet.getInstance().saveRMS();
	}

	public void listenInGameMenu(int commandId) {

	}

	/**
	 * Soft keys act on the rsk and lsk labels set by update and setState; while paused they are
	 * ignored and the popup handles input.
	 */
	public void listenSoftKeys(int commandId) {
		if (getState() != Constant.STATE_GAME_PAUSE) {
			// 1: right soft key
			if (commandId == Constant.RSK_VALUE) {
				if (com.garlevel.util.Util.equalsIgnoreCase(rsk, "Retry")) {
					Analytics.retry(levelGenerator.getCurrentLevel() + 1);
					setLooseLife(false);
					playBGSound();
					setState(Constant.STATE_INGAME_LOADING);
					unload();
				} else if (com.garlevel.util.Util.equalsIgnoreCase(rsk, "Next")) {
					// Next advances the level only when one exists, then offers rating and
					// unloads.
					playBGSound();
					if (levelGenerator.isNextLevelThere()) {
						levelGenerator.nextLevel();
					}
					setLooseLife(false);
					HorseCanvas.getInstance().DisplayRateus();
					unload();
				} else if (com.garlevel.util.Util.equalsIgnoreCase(rsk, "Replay")) {
					playBGSound();
					setLooseLife(false);
					setState(Constant.STATE_INGAME_LOADING);
					unload();
				}

			}
			// 0: left soft key
			if (commandId == Constant.LSK_VALUE) {

				// Home clears both keys, leaves level mode, restores normal speed and hands
				// control to the menu.
				if (com.garlevel.util.Util.equalsIgnoreCase(lsk, "Home")) {
					rsk=null;
					lsk=null;
					playBGSound();

					
					levelGenerator.setInLevelMode(false);
					setGameSpeed(Constant.GAME_SPEED);
					paintAgain = true;
					loadEndAd();
					HorseCanvas.getInstance().setFromInGame(true);
					HorseCanvas.getInstance().setGameState(Constant.STATE_MENU_LOADING);
					unload();
				} else if (com.garlevel.util.Util.equalsIgnoreCase(lsk, "Pause")) {
					// Pause is refused during loading and while a help screen is shown.
					if (getState() != Constant.STATE_INGAME_LOADING
							&& getState() != Constant.STATE_INGAME_HELP) {

						setState(Constant.STATE_GAME_PAUSE);

					}
				}
			}
			
		} 
	}

	/**
	 * Returns false when the base canvas used the touch, and true when this engine took it in
	 * play, pause or help.
	 */
	public boolean handlePointerPressed(int x, int y) {

		if (super.handlePointerPressed(x, y))
			return false;

		// Touches are ignored while loading and on the result screens; otherwise time and position
		// are stored for the jump button.
		if (getState() != Constant.STATE_INGAME_LOADING
				&& getState() != Constant.STATE_GAME_OVER && getState() != Constant.STATE_GAME_WON) {
			currTime = System.currentTimeMillis();
			_xPos = x;
			_yPos = y;

			switch (status) {
			case Constant.STATE_GAME_PLAY:
				// No jump input while the horse is hit, falling, hit in mid-jump or on the exit
				// run.
				if (Horse.getHorseState() == Constant.STATE_HORSE_COLLIDE
						|| falldown || isHorseisinJump() || isLevelCompleted()) {
					return true;
				}
				// The horse jumps only when neither the HorseMen rule nor the barrier round
				// animation holds; the rider always gets the touch.
				if (!isonlyHeroJump() && !hero.isRoundAnim()) {
					horse.handlePointerPressed(x, y);
				}
				hero.handlePointerPressed(x, y);
				break;
			case Constant.STATE_GAME_PAUSE:
				ingamepopupContainer.pointerPressed(x, y);
				break;
			// Any touch on a help screen resumes play.
			case Constant.STATE_INGAME_HELP:
				setState(Constant.STATE_GAME_PLAY);
				break;
			}
			return true;
		}

		return false;
	}

	public void levelOver() {
		System.out.println("Level is over");

	}

	/**
	 * Handles every shape RunnerManager reports as touching the pair, matched by shape type and
	 * user-data tag; anything unmatched counts as an obstacle hit.
	 */
	public void shapeCollisionOcurrent(AddedShape shape) {
		// End marker: the rider jumps alone, timed powers end, the level is won and the record is
		// stored.
		if ((shape.getShape() instanceof ImageShape) && com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(), "end")) {
			isGameComplete = true;
			hero.setRoundAnim(true);
			setonlyHeroJump(true);
			hero.heroJump();
			lsk = null;
			if(isShield())
			{
				setShield(false);
			}
			if(speedUP){
				setGameSpeed(Constant.GAME_SPEED);
			}
			
			setState(Constant.STATE_GAME_WON);
			getInstance().storeRecord();
		} else if ((shape.getShape() instanceof ImageShape) && com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(),"speed_icon")) {
			// The speed boost gives MAX_GAME_SPEED for a fresh 10000 ms on the shared timer.
			SoundManager.getInstance().playSound(3);
			
			playPowerAnimation.setObject(shape);
			playPowerAnimation.setCollectPower(true);
			setGameSpeed(Constant.MAX_GAME_SPEED);
			speedUP = true;
			RunnerManager.getManager().removeAddedShape(shape);
			prevTime = System.currentTimeMillis();
			totalSecond = 10000;
		} else if ((shape.getShape() instanceof ImageShape) && com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(), "gun_icon")) {
			SoundManager.getInstance().playSound(3);
			// The first gun pickup in each mode opens the gun help; every pickup adds 6 bullets.
			if (gunShootHelp == false && !levelGenerator.isInLevelMode()) {
				gunShootHelp = true;
				dimentions.setHelpType(HelpImageDimention.GUNSHOOT);
				setState(Constant.STATE_INGAME_HELP);
			} else if (showShootHelp == false && levelGenerator.isInLevelMode()) {
				showShootHelp = true;
				dimentions.setHelpType(HelpImageDimention.GUNSHOOT);
				setState(Constant.STATE_INGAME_HELP);
			}
			playPowerAnimation.setObject(shape);
			playPowerAnimation.setCollectPower(true);
			RunnerManager.getManager().removeAddedShape(shape);
			 Hero.totalBullet += 6;
			hero.setGetBullet(true);
		} else if ((shape.getShape() instanceof ImageShape) && com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(), "tropy_icon")) {
			SoundManager.getInstance().playSound(1);
			playPowerAnimation.setObject(shape);
			playPowerAnimation.setCollectPower(true);
			RunnerManager.getManager().removeAddedShape(shape);
			// The trophy count is capped at TOTAL_TROPHY, but the 15 points are added on every
			// pickup.
			if(COLLECTED_TROPY  < TOTAL_TROPHY){
				COLLECTED_TROPY++;
			}
			score+=15;
		} else if ((shape.getShape() instanceof ImageShape)
				&& com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(),
						"shild_icon")) {
			SoundManager.getInstance().playSound(3);
			playPowerAnimation.setObject(shape);
			playPowerAnimation.setCollectPower(true);
			setShield(true);
			prevTime = System.currentTimeMillis();
			totalSecond = 10000;
			RunnerManager.getManager().removeAddedShape(shape);
		} else if ((shape.getShape() instanceof ImageShape)
				&& com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(),
						"heart")) {
			SoundManager.getInstance().playSound(3);
			playPowerAnimation.setObject(shape);
			playPowerAnimation.setCollectPower(true);
				// A heart raises both the total and the saved count, so the all-hearts goal still
				// needs every heart kept.
				TOTAL_HEART = TOTAL_HEART + 1;
				SAVED_HEART = SAVED_HEART + 1;
			score+=10;
			RunnerManager.getManager().removeAddedShape(shape);
		} else if (shape.getShape() instanceof RectangleShape
				&& com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(),
						"rectangle")) {
			// A rectangle is a gap: pickups stop, speed goes back to normal, and the pair falls at
			// once if the gap is already behind the rider.
			SoundManager.getInstance().playSound(5);
			if(playPowerAnimation.isCollectPower())
			{playPowerAnimation.setCollectPower(false);
			playPowerAnimation.removeMe();
			}
			falldown = true;
			lsk = null;
			if(speedUP){
				setGameSpeed(Constant.GAME_SPEED);
			}
			// The gap's screen x is its world x plus additional x minus the camera x.
			if ((shape.getX()+ shape.getAdditionalX() - RunnerManager.getManager().getCurrentCamX()) < hero.getHeroX()) {
				Horse.setHorseState(Constant.STATE_HORSE_FALL_DOWN);

				if (Hero.getHeroState() == Constant.STATE_HERO_JUMP || Hero.getHeroState() == Constant.STATE_ONLY_HERO_JUMP) {
					hero.heroInJump = true;
				} else {
					Hero.setHeroState(Constant.STATE_HERO_FALL_DOWN);
				}

			} else {
				// Otherwise the distance to the gap is stored and update starts the fall when it
				// runs out.
				horsexPos = Math.abs((shape.getX()+ shape.getAdditionalX()- RunnerManager.getManager().getCurrentCamX())
								- horse.horseXPos());
			}
		} else if (shape.getShape() instanceof Coins) {
			// Coins add 5 points and are marked collided on the shape itself instead of being
			// removed.
			SoundManager.getInstance().playSound(2);
			score+=5;
			COLLECTD_COINS++;
			((Coins) (shape.getShape())).setCoinsCollide(true);
		}else if (!isShield() && !looseLife) {
			// An obstacle costs a heart only with no shield and no life loss under way; with a
			// shield it is ignored and stays in the level.
			SoundManager.getInstance().playSound(4);
			if(playPowerAnimation.isCollectPower())
			{
			playPowerAnimation.setCollectPower(false);
			playPowerAnimation.removeMe();
			}
				RunnerManager.getManager().removeAddedShape(shape);
				// The shape is removed first so one obstacle costs only one heart.
				SAVED_HEART  = SAVED_HEART - 1;
				if (Horse.getHorseState() != Constant.STATE_HORSE_JUMP_UP && 
	    	    	Hero.getHeroState() != Constant.STATE_HERO_JUMP	 && 
	    	    	Hero.getHeroState() != Constant.STATE_ONLY_HERO_JUMP
	    	    	) {
					
					Horse.setHorseState(Constant.STATE_HORSE_COLLIDE);
					Hero.setHeroState(Constant.STATE_HERO_COLLIDE);
			} else{
				setHorseisinJump(true);
			}
				// Hitting the shape ends the rule it set: the barrier's round animation or the
				// HorseMen hero-only jump.
				if((shape.getShape() instanceof HeightedBarrier))
				{
				hero.setRoundAnim(false);	
				}
				else if((shape.getShape() instanceof HorseMen))
				{
					setonlyHeroJump(false);
				}
				
		}

	}

	/**
	 * Drops enemies from the bullet list as they leave and ends the rule a barrier or HorseMen
	 * set.
	 */
	public void shapeRemovedFromScreen(AddedShape shape) {
		if (!collidableObjectVector
				.isEmpty()
				&& (shape.getShape() instanceof Bison
						|| shape.getShape() instanceof HorseMen || shape
						.getShape() instanceof Egle || shape.getShape() instanceof ArrowThrow)) {
			collidableObjectVector.removeElement(shape);
		}
		if((shape.getShape() instanceof HeightedBarrier) ||(shape.getShape() instanceof HorseMen))
		{
			if((shape.getShape() instanceof HeightedBarrier))
			{
			hero.setRoundAnim(false);
			}
			else if((shape.getShape() instanceof HorseMen))
			{
				setonlyHeroJump(false);
			}
		}
	}

	/**
	 * Shows the horse-jump help on the first h5 image in quick play, or on level index 0 in level
	 * mode. Adds enemies to the bullet list and starts the exit run when the end marker comes on
	 * screen.
	 */
	public void shapeEnteredInScreen(AddedShape shape) {
		
		if ((shape.getShape() instanceof ImageShape) && com.garlevel.util.Util.equalsIgnoreCase("h5", shape.getShape().getUserData())) {
			if (isHorseJump == false && !levelGenerator.isInLevelMode()) {
				isHorseJump = true;

				dimentions.setHelpType(HelpImageDimention.HORSEJUMP);
				setState(Constant.STATE_INGAME_HELP);
			} else if (showHorseJump == false
					&& levelGenerator.isInLevelMode()
					&& levelGenerator.getCurrentLevel() == 0) {
				showHorseJump = true;

				dimentions.setHelpType(HelpImageDimention.HORSEJUMP);
				setState(Constant.STATE_INGAME_HELP);
			}
		}

		if (shape.getShape() instanceof Bison
				|| shape.getShape() instanceof HorseMen
				|| shape.getShape() instanceof Egle
				|| shape.getShape() instanceof ArrowThrow) {
			collidableObjectVector.addElement(shape);
		}
		// A HorseMen makes only the rider jump and switches on its arrows.
		if(shape.getShape() instanceof HorseMen)
		{
			setonlyHeroJump(true);
			((HorseMen)shape.getShape()).setArrowThorw(true);
		}
		// Raising levelCompleted here, before the end marker is hit, delays the won popup until
		// the horse has left the screen.
		if (!isLevelCompleted()
				&& (shape.getShape() instanceof ImageShape)
				&& com.garlevel.util.Util.equalsIgnoreCase(shape.getShape().getUserData(),
						"end")) {
			setLevelCompleted(true);
		}
	}

	/**
	 * Tests the rider's bullets against every on-screen enemy and flags the hit enemy; at most one
	 * bullet is used per enemy per call.
	 */
	public void checkCollsion() {

		for (int i = 0; i < collidableObjectVector.size(); i++) {
			AddedShape shape = (AddedShape) (collidableObjectVector
					.elementAt(i));
			if (!(hero.bulletList.isEmpty())) {
				int j;
				// Bullets are scanned newest first; a hit breaks out with j on that bullet, a miss
				// ends the loop with j at -1.
				for (j = hero.bulletList.size() - 1; j >= 0; j--) {
					Point point = (Point) (hero.bulletList.elementAt(j));
					// Boxes are in screen space, the shape at world x plus additional x minus
					// camera x. The first test uses the shape's y as its top, for HorseMen, Egle
					// and ArrowThrow.
					if (com.garlevel.util.Util.isRectCollision(shape.getX()+ shape.getAdditionalX() - RunnerManager.getManager().getCurrentCamX(), 
							            shape.getY(),
									shape.getShape().getWidth(), shape.getShape().getHeight(), 
								    point.getX(),
									point.getY(), Hero.cowboyGtantraObj.getFrameWidth(Constant.CONST_BULLET_FRAME),
									Hero.cowboyGtantraObj.getFrameHeight(Constant.CONST_BULLET_FRAME))) {
						if (shape.getShape() instanceof HorseMen) {
							((HorseMen) (shape.getShape())).setFirebullet(true);
							break;
						} else if (shape.getShape() instanceof Egle) {
							((Egle) (shape.getShape())).setFirebullet(true);
							break;
						} else if (shape.getShape() instanceof ArrowThrow) {
							((ArrowThrow) (shape.getShape())).setBulletFire(true);
							break;
						}
					} else if (com.garlevel.util.Util.isRectCollision(shape.getX()+ shape.getAdditionalX() - RunnerManager.getManager().getCurrentCamX(), 
							     shape.getY() - shape.getShape().getHeight(),
								shape.getShape().getWidth(),shape.getShape().getHeight(),
								point.getX(),point.getY(), 
								Hero.cowboyGtantraObj.getFrameWidth(Constant.CONST_BULLET_FRAME),
								Hero.cowboyGtantraObj.getFrameHeight(Constant.CONST_BULLET_FRAME))) {
						// Bison uses the box above its y, and only when the first test missed.
						if (shape.getShape() instanceof Bison) {
							((Bison) (shape.getShape())).setFirebullet(true);
							break;
						}
					}
				}
				// the bullet that hit a shape is consumed
				if(j>=0)
				{
					// Only the hitting bullet is removed.
					hero.bulletList.removeElementAt(j);	
				}
			}
		}
	}

	public boolean isShield() {
		return shield;
	}

	public void setShield(boolean shild) {
		this.shield = shild;
	}

	/**
	 * Restarts looping music when the app comes back, except on result screens or in pause.
	 */
	public void showNotify() {
		if (getState() != Constant.STATE_GAME_OVER && getState() != Constant.STATE_GAME_WON && 
				getState() != Constant.STATE_GAME_PAUSE) {
			if (!SoundManager.getInstance().isSoundOff()
					&& !SoundManager.getInstance().isMusicOff()) {
				SoundManager.getInstance().playSound(
						0, true);
			}
		}
	}

	/**
	 * Hidden during loading: the loader will end in pause. Hidden in play or on the exit run: the
	 * jump button is cleared and the game pauses, unless the level or an ad is already done.
	 */
	public void hideNotify() {
		if(getState() ==  Constant.STATE_INGAME_LOADING)
		{
			isInPauseState = true;
		}
		
		if (getState() == Constant.STATE_GAME_PLAY || isLevelCompleted()) {

			if (jump) {
				setJump(false);
			}
			if ((getState() != Constant.STATE_GAME_PAUSE ) && !isGameComplete && !isWinAdShown && !Horse.getInstance().isGameOverAdShown()) {
				setState(Constant.STATE_GAME_PAUSE);
			}
		}
	}

	public static boolean isLevelCompleted() {
		return levelCompleted;
	}

	/**
	 * Clearing the flag in the won state stops sound 0 and plays sound 6, which playBGSound stops
	 * again.
	 */
	public static void setLevelCompleted(boolean levelCompleted) {
		HorseEngine.levelCompleted = levelCompleted;
		if (levelCompleted == false && getState() == Constant.STATE_GAME_WON) {
			SoundManager.getInstance().stopSound(0);
			SoundManager.getInstance().playSound(6);

		}
	}

	/**
	 * Trophies by one-based level: 1 to 5 one, 6 to 10 two, 11 to 19 three, 20 to 25 four, above
	 * 25 five; below 1 the last value stays.
	 */
	public void setTrophy(int level) {
		if (level >= 1 && level <= 5) {
			TOTAL_TROPHY = 1;
		} else if (level > 5 && level <= 10) {
			TOTAL_TROPHY = 2;
		} else if (level > 10 && level < 20) {
			TOTAL_TROPHY = 3;
		} else if (level >= 20 && level <= 25) {
			TOTAL_TROPHY = 4;
		} else if (level > 25) {
			TOTAL_TROPHY = 5;
		}
	}

	/**
	 * Draws a title band and a body panel, with the help text to the right of a sprite scene
	 * picked by help type.
	 */
	public void drawHelpFirst(Canvas canvas, Paint paint) {
		// The panel is centred vertically on the help frame height; the title band sits just above
		// it.
		int yPos = (Constant.SCREEN_HEIGHT - dimentions.getFrameHeight()) >> 1;
		GFont gFont = Constant.GFONT;

		int height = dimentions.getFrameHeight();
		int width = dimentions.getFrameWidth();
		int[] rect = new int[4];

		paint.setColor(0xFF401111);
		GraphicsUtil.fillRect(0, yPos-gFont.getCharHeight('A')-2, Constant.SCREEN_WIDTH,
				gFont.getCharHeight('A') + (Constant.SMALLFONT.getFontHeight() >> 1), canvas, paint);

		paint.setColor(0xFF6E2323);
		GraphicsUtil.fillRect(0, yPos+2, Constant.SCREEN_WIDTH,
				height-2, canvas, paint);

		Constant.GFONT.setColor(0x000000);
		
		Constant.GFONT.drawString(canvas, dimentions.getHelptitle(), Constant.SCREEN_WIDTH-Constant.GFONT.getStringWidth(dimentions.getHelptitle()) >> 1,
																	yPos-gFont.getCharHeight('A')-1, 0, paint);
		
		paint.setColor(0xFFFFF6A6);
		canvas.drawLine(0, yPos+height, Constant.SCREEN_WIDTH,
				yPos+height, paint);

		paint.setColor(0xFFFFF6A6);
		canvas.drawLine(0, yPos-gFont.getCharHeight('A')-3, Constant.SCREEN_WIDTH,
				yPos-gFont.getCharHeight('A')-3, paint);
		
			Constant.SMALLFONT.drawPage(canvas, dimentions.getHelpText(),
					width + 2, yPos, Constant.SCREEN_WIDTH - Horse.horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_UP_FRAME), height,
							257, paint);

				switch (dimentions.getHelpType()) {
				case HelpImageDimention.HEROJUMP:
					Horse.horseGtantraObj.getCollisionRect(Constant.CONST_HORSEJUMP_UP_FRAME, rect, 0);
					Hero.cowboyGtantraObj.DrawFrame(canvas, Constant.CONST_HERO_JUMP_FRAME,
							Math.abs(rect[0]),
							yPos + gFont.getFontHeight()
									+ (Hero.cowboyGtantraObj.getFrameHeight(Constant.CONST_HERO_JUMP_FRAME)),
							0);
					Horse.horseGtantraObj.DrawFrame(canvas, Constant.CONST_HORSEJUMP_UP_FRAME, 0, yPos
							+ height, 0);

					Constant.SMALLFONT.drawPage(canvas, dimentions.getHelpText(),
							width + 2, yPos, Constant.SCREEN_WIDTH - Horse.horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_UP_FRAME), height,
									257, paint);
					break;

				case HelpImageDimention.HORSEJUMP:
					Horse.horseGtantraObj.DrawFrame(canvas, Constant.CONST_HORSEJUMP_UP_FRAME, 0, yPos + height, 0);
					Constant.SMALLFONT.drawPage(canvas, dimentions.getHelpText(),
							width + 2, yPos, Constant.SCREEN_WIDTH - Horse.horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_UP_FRAME), height,
									257, paint);
					break;

				case HelpImageDimention.GUNSHOOT:

					int[] gunPosition = new int[4];
					// The gun scene is built from offsets: the rider is placed by the horse
					// frame's collision rect, and the gun by the rider frame's collision rect on
					// top of that.
					Horse.horseGtantraObj.getCollisionRect(Constant.CONST_HORSERUN0_FRAME, rect, 0);
					Horse.horseGtantraObj.DrawFrame(canvas, Constant.CONST_HORSERUN0_FRAME, 0, yPos+height-(Constant.PADDING>>1), 0);
					Hero.cowboyGtantraObj.DrawFrame(canvas,Constant.CONST_HERO_RIDE_FRAME, Math.abs(rect[0])
							, yPos+height-(Constant.PADDING>>1) -Math.abs(rect[1])+ Math.abs(rect[3]), 0);
					Hero.cowboyGtantraObj.getCollisionRect(Constant.CONST_HERO_RIDE_FRAME, gunPosition, 0);
					Hero.cowboyGtantraObj.DrawFrame(canvas, Constant.CONST_GUN_FRAME, Math.abs(rect[0])+Math.abs(gunPosition[0])
							, yPos+height-(Constant.PADDING>>1) -Math.abs(rect[1])+ Math.abs(rect[3])+gunPosition[1], 0);
					break;
				}
	}
	
	/**
	 * Stops the game-over and level-done sounds (7 and 6) if they are playing, then restarts
	 * looping sound 0 when both switches are on.
	 */
	public void playBGSound()
	{
		if(SoundManager.getInstance().isPlaying(7))
		{
			SoundManager.getInstance().stopSound(7);
		}if(SoundManager.getInstance().isPlaying(6))
		{
			SoundManager.getInstance().stopSound(6);
		}
		if (!SoundManager.getInstance().isSoundOff()
				&& !SoundManager.getInstance().isMusicOff()) 
		{
			SoundManager.getInstance().playSound(0,
					true);
		}
	}

	/**
	 * The camera lock target sits on the platform line; getX and getAllignment return 0.
	 */
	@Override
	public int getY() {
		return Constant.PLATFORM_Y;
	}

	@Override
	public int lockedObjectIsOf() {
		return Constant.CAMERA_LOCK_IS_ON_PLATFORM;
	}

	/**
	 * Loads ad slot 1, also used for the exit-run ad.
	 */
	public void loadEndAd() {
		GameActivity.apponAds.loadAd(1);
	}

	public boolean isWinAdShown() {
		return isWinAdShown;
	}

	@Override
	public int getAllignment() {
		return 0;
	}

	@Override
	public int getX() {
		return 0;
	}

	@Override
	public void itemClicked(int itemId) {
	}

	@Override
	protected void keyPressed(int keyCode) {
	}

	@Override
	public void listenMenu(int commandId) {
	}

	
	private boolean onlyHeroJump = false;
	private boolean shield = false;
	/**
	 * Set by a gap hit; update counts horsexPos down to the fall.
	 */
	private boolean falldown = false;
	/**
	 * True during the 300 ms after a death in which horse and rider are hidden and rebuilt.
	 */
	private boolean paintpause = false;
	public Horse horse;

	private GAnim explosionAnim1;
	private GAnim explosionAnim2;
	private GAnim explo3;

	/**
	 * On-screen Bison, HorseMen, Egle and ArrowThrow shapes that bullets are tested against.
	 */
	public Vector collidableObjectVector;
	private int horsexPos;
	public Hero hero = new Hero();
	
	/**
	 * Start of the shared power-up timer and of the 300 ms death pause.
	 */
	long prevTime;
	/**
	 * Last touch time for the jump button, and the start of the level-39 delay.
	 */
	long currTime;
	public long TimeConsum;
	public static int score;
	/**
	 * Hearts left; -1 means no lives remain.
	 */
	public static int SAVED_HEART;
	public static int TOTAL_HEART = 3;
	/**
	 * Shared blink counter for the status bar and both popups; setState zeroes it.
	 */
	private static int counter;

	public static int quickplayHighScore;
	private int prevScore = 0;

	public LevelGenerator levelGenerator;
	private int COLLECTD_COINS = 0;
	private int TOTAL_COINS;
	public GTantra gTantra = new GTantra();

	private int COLLECTED_TROPY = 0;
	private static int TOTAL_TROPHY;
	private static GAnim powerCollectedAmin;
	private static GAnim powerCollectedAmin1;
	private static GAnim powerCollectedAmin2;
	PlayPowerAnim playPowerAnimation;

	/**
	 * Current engine state; only setState assigns it.
	 */
	public static int status;

	private static int gameSpeed;
	static private int currentGameState;
	private static boolean paintAgain;

	/**
	 * World scroll position: adds the game speed each play frame, gives distance and the
	 * quick-play bonus.
	 */
	static int camX;
	private static int tempCamY;
	public static int platformheight;

	private static boolean jump;
	boolean isGameComplete = false;

	private int _xPos;
	private int _yPos;

	/**
	 * True from the end marker entering the screen until the horse leaves it on the exit run.
	 */
	private static boolean levelCompleted;
	private static HorseEngine engineInstance;
	private static boolean speedUP;
	/**
	 * True after a lost life has been processed; blocks more obstacle damage and repeats of the
	 * death step.
	 */
	private static boolean looseLife;

	/**
	 * Marks a hit taken in mid-jump; cleared once both sprites reach collide.
	 */
	private static boolean horseisinJump;
	private int distenceCovered;
	private static int DISTENCE_CAL = 100;

	/**
	 * Score shown during the count-up; it reaches score in steps of scoreincrease.
	 */
	private int countScore = 0;
	public static Vector rmsVector;
	private RmsDataStore rmsObj;
	/**
	 * Power-up time still to run in ms: 10000 on pickup, reduced when pausing.
	 */
	private static long totalSecond = 10000;
	/**
	 * Set when the app is hidden during loading so the loader ends in pause.
	 */
	private static boolean isInPauseState;

	private ImageLoadInfo[] achievementIcons;
	private boolean isWinAdShown;
	/**
	 * Next loadInGameResources step, 0 to 10.
	 */
	private int loadCounter;

	static int scoreincrease;
	/**
	 * Stored level best before this run, for the won popup; 0 on a first completion.
	 */
	private int levelHighScore = 0;
}
