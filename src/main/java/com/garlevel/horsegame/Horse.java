/*
 * Keeps the single player horse: it loads the sprite set once, tracks where the horse is and which
 * of four states it is in, and each tick computes collision boxes, draws the matching frame and
 * turns taps into jumps. init() must run before update(), paint() or a jump, because it creates
 * the ProjectileMotion that drives the airborne position; unload() rewinds both animations. While
 * jumping, the position comes from that arc instead of the stored coordinates, and landing snaps
 * the horse back to the ground line. Position and state are static, so every caller shares them
 * through getInstance() and setHorseState().
 */
package com.garlevel.horsegame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.ProjectileMotion;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class Horse {

	/**
	 * Stored position, shared statically; horseXPos() and horseYPos() ignore it during a jump and
	 * read the arc instead.
	 */
	private static int hrsXPos;
	private static int hrsYPos;
	public static GTantra horseGtantraObj = new GTantra();
	// 0 = jumping, 1 = running, 2 = falling, 3 = game over scroll
	private static int horseState = Constant.STATE_HORSE_RUNNING;
	/**
	 * Blink counter shared by both paint helpers; while the engine's lose-life flag is set it
	 * counts paints, not updates.
	 */
	public static int counter = 0;
	/**
	 * Collision box written by setCollisonRectInformation() at the end of each update(): the
	 * chosen frame's width and height, with its corner at the horse position plus the frame's
	 * minimum offset.
	 */
	private int collisionWidth;
	private int collisionHeight;
	private int collsionX;
	private int collisionY;
	public static boolean onTop = false;
	int tempval;

	/**
	 * Each holds four ints copied by getCollisionRect from the current frame; COLLIDE and
	 * FALL_DOWN refresh only seatRect, so the other arrays keep their last values in those states.
	 */
	public int[] seatRect = new int[4];
	public int[] staticCollsion = new int[4];
	public int[] patchesCollsion = new int[4];
	ProjectileMotion parabolicPath = null;
	/**
	 * Set when the rider is launched from this arc and cleared on landing, so the rider can jump
	 * only once per horse jump.
	 */
	private boolean heroJump = false;
	private boolean heroJumpOnce = false;
	private boolean isGameOverAdShown;
	
	public boolean horseLifeOver = false;

	GAnim horseFallAnim;
	GAnim runAnim;

	/**
	 * Loads the sprite data once; the fall animation is sequence 5 and the run animation sequence
	 * 0 of that set.
	 */
	private Horse() {
		horseGtantraObj.Load(GTantra.getFileByteData("/horse.GT",
				HorseMidlet.getInstance()), true);
		horseFallAnim = new GAnim(horseGtantraObj, 5);
		runAnim = new GAnim(horseGtantraObj, 0);
	}

	static Horse instance = null;

	public static Horse getInstance() {
		if (instance == null) {
			instance = new Horse();
		}
		return instance;
	}

	/**
	 * Restarts a run: flags are cleared, the horse goes to its starting coordinates, the blink
	 * counter is zeroed and a fresh arc object is made; the state is set directly, so the run
	 * animation is not rewound here.
	 */
	public void init() {
		isGameOverAdShown = false;
		horseLifeOver = false;
		setHrsXPos(Constant.HORSE_X_POS);
		hrsYPos = Constant.HORSE_Y_POS;
		counter = 0;
		parabolicPath = new ProjectileMotion();
		horseState = Constant.STATE_HORSE_RUNNING;
	}

	public void unload() {
		runAnim.reset();
		horseFallAnim.reset();
	}

	public static void setHrsXPos(int hrsXPos) {
		Horse.hrsXPos = hrsXPos;
	}
	
	

	public static int getHorseState() {
		return horseState;
	}

	/**
	 * Entering JUMP_UP rewinds the run animation, so running restarts at its first frame after
	 * landing; entering RUNNING clears horseLifeOver, so a finished fall animation no longer hides
	 * the horse.
	 */
	public static void setHorseState(int horseState) {
		Horse.horseState = horseState;
		
		if (horseState == Constant.STATE_HORSE_JUMP_UP) {
			Horse.getInstance().runAnim.reset();
		}

		if (Horse.horseState == Constant.STATE_HORSE_RUNNING) {
			Horse.getInstance().horseLifeOver = false;
		}
	}

	public int horseXPos() {
		if (getHorseState() == Constant.STATE_HORSE_JUMP_UP) {
			return (parabolicPath.getX());

		} else {
			return hrsXPos;

		}
	}

	public int horseYPos() {
		if (getHorseState() == Constant.STATE_HORSE_JUMP_UP) {
			return (parabolicPath.getY());

		} else {
			return hrsYPos;
		}
	}

	public void setHorseYPosition(int yPos) {
		hrsYPos = yPos;
	}

	/**
	 * Size of the frame being shown, used for the off-screen checks in update(). In a jump it
	 * picks the start frame while rising and the down frame while falling; every other state uses
	 * the run animation's current frame, even though collide and fall draw other frames.
	 */
	public int horseWidth() {

		switch (horseState) {
		case Constant.STATE_HORSE_FALL_DOWN:
		case Constant.STATE_HORSE_COLLIDE:
			return horseGtantraObj.getFrameWidth(runAnim
					.getCurrentFrame());
		case Constant.STATE_HORSE_RUNNING:
			return horseGtantraObj.getFrameWidth(runAnim
					.getCurrentFrame());
		case Constant.STATE_HORSE_JUMP_UP:
			if (parabolicPath.isOnHalf() == false) {
				return horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_START_FRAME);
			}
			return horseGtantraObj.getFrameWidth(Constant.CONST_HORSEJUMP_DOWN_FRAME);

		default:
			return horseGtantraObj.getFrameWidth(runAnim
					.getCurrentFrame());
		}
	}

	public int horseHeight() {
		switch (horseState) {
		case Constant.STATE_HORSE_FALL_DOWN:
		case Constant.STATE_HORSE_RUNNING:
			return horseGtantraObj.getFrameHeight(runAnim
					.getCurrentFrame());
		case Constant.STATE_HORSE_JUMP_UP:
			if (parabolicPath.isOnHalf() == false) {
				return horseGtantraObj.getFrameHeight(Constant.CONST_HORSEJUMP_START_FRAME);
			}
			return horseGtantraObj.getFrameHeight(Constant.CONST_HORSEJUMP_DOWN_FRAME);

		default:
			return horseGtantraObj.getFrameHeight(runAnim
					.getCurrentFrame());
		}
	}

	public int getCollisionWidth() {
		return collisionWidth;
	}

	public int getCollisionHeight() {
		return collisionHeight;
	}

	public int getCollsionX() {
		return collsionX;
	}

	public int getCollisionY() {
		return collisionY;
	}

	/**
	 * Animation variant: the box follows whatever frame the animation is currently on.
	 */
	private void setCollisonDimentions(GAnim anim) {
		collisionWidth = anim.getCurrentFrameWidth();
		collisionHeight = anim.getCurrentFrameHeight();
		collsionX = horseXPos()
				+ anim.getCurrentFrameMinimumX();
		collisionY = horseYPos()
				+ anim.getCurrentFrameMinimumY();
	}

	private void setCollisonDimentions(int frameNo) {
		collisionWidth = horseGtantraObj.getFrameWidth(frameNo);
		collisionHeight = horseGtantraObj.getFrameHeight(frameNo);
		collsionX = horseXPos()
				+ horseGtantraObj.getFrameMinimumX(frameNo);
		collisionY = horseYPos()
				+ horseGtantraObj.getFrameMinimumY(frameNo);
	}

	/**
	 * Chooses which frame defines the collision box; on the apex tick it uses the up frame. In
	 * COLLIDE the box stops updating once the fall animation has ended. While running, a paused
	 * game uses the first run frame, and engine states other than play, won and pause leave the
	 * box unchanged.
	 */
	private void setCollisonRectInformation() {
		switch (horseState) {
		case Constant.STATE_HORSE_JUMP_UP:
			if (onTop == true) {
				setCollisonDimentions(Constant.CONST_HORSEJUMP_UP_FRAME);

			} else {
				if (parabolicPath.isOnHalf() == false) {
					setCollisonDimentions(Constant.CONST_HORSEJUMP_START_FRAME);
				} else {
					setCollisonDimentions(Constant.CONST_HORSEJUMP_DOWN_FRAME);
				}
			}

			break;
		case Constant.STATE_HORSE_COLLIDE:
			if (horseLifeOver == false) {
				setCollisonDimentions(horseFallAnim);
			}
			break;
		case Constant.STATE_HORSE_RUNNING:
			if(HorseEngine.getState() == Constant.STATE_GAME_PLAY || HorseEngine.getState() == Constant.STATE_GAME_WON){
			setCollisonDimentions(runAnim);
			}else if(HorseEngine.getState() == Constant.STATE_GAME_PAUSE){
				setCollisonDimentions(Constant.CONST_HORSERUN0_FRAME);
			}
			break;
		case Constant.STATE_HORSE_FALL_DOWN:
			setCollisonDimentions(Constant.CONST_HORSE_DOWN_FRAME);
			break;
		}
	}

	/**
	 * Draws one fixed frame, shifted up by the camera's Y. While the engine reports a lost life it
	 * blinks: counter rises on each paint and the frame is drawn only on even counts 2 to 20, so
	 * on 10 of 20 paints; on the 21st paint the flag clears and the counter resets.
	 */
	private void paintHorseFrame(Canvas c, int frameNo, int x, int y, Paint p) {
		if (HorseEngine.isLooseLife() == true) {
			counter++;
			if (counter <= 20 && counter % 2 == 0) {
				horseGtantraObj.DrawFrame(c, frameNo, x, y
						- Constant.camera.getCamY(),0);
			}
			if (counter > 20) {
				HorseEngine.setLooseLife(false);
				counter = 0;
			}
		} else {
			horseGtantraObj.DrawFrame(c, frameNo, x, y
					- Constant.camera.getCamY(),0);
		}
	}

	/**
	 * Same blink rule and shared counter as paintHorseFrame, applied to an animation; loop is
	 * passed through to render.
	 */
	private void paintHorseAnimation(Canvas c, GAnim anim, int x, int y,
			boolean loop, Paint p) {
		if (HorseEngine.isLooseLife() == true) {
			counter++;
			if (counter <= 20 && counter % 2 == 0) {
				anim.render(c, x, y - Constant.camera.getCamY(), 0,loop,p);
			}
			if (counter > 20) {
				counter = 0;
				HorseEngine.setLooseLife(false);
			}
		} else {
			anim.render(c, x, y - Constant.camera.getCamY(), 0,loop,p);
		}
	}

	public void paint(Canvas c, Paint p) {
		switch (getHorseState()) {
		// onTop is true only after the update that crossed the apex; this branch draws the up
		// frame once and then clears it.
		case Constant.STATE_HORSE_JUMP_UP:
			if (onTop == true) {
				paintHorseFrame(c, Constant.CONST_HORSEJUMP_UP_FRAME, horseXPos(), horseYPos(), p);
				// The first apex shows in-game help type 1 once: in endless mode when isHorseJump
				// is set and isHeroJumpHelp is not, or on level 0 in level mode when showHorseJump
				// is set and showHeroJumpHelp is not; setting the second flag stops it from
				// repeating.
				if (HorseEngine.isHorseJump == true
						&& HorseEngine.isHeroJumpHelp == false
						&& !HorseEngine.getInstance().levelGenerator
						.isInLevelMode()) {
					HorseEngine.isHeroJumpHelp = true;
					HorseEngine.getInstance().setState(Constant.STATE_INGAME_HELP);
					HorseEngine.getInstance().dimentions.setHelpType(1);
				} else if (HorseEngine.showHorseJump == true
						&& HorseEngine.showHeroJumpHelp == false
						&& HorseEngine.getInstance().levelGenerator
						.isInLevelMode()
						&& HorseEngine.getInstance().levelGenerator
						.getCurrentLevel() == 0) {
					HorseEngine.showHeroJumpHelp = true;
					HorseEngine.getInstance().setState(Constant.STATE_INGAME_HELP);
					HorseEngine.getInstance().dimentions.setHelpType(1);
				}
				onTop = false;
			} else {
				if (parabolicPath.isOnHalf() == false) {
					paintHorseFrame(c, Constant.CONST_HORSEJUMP_START_FRAME, horseXPos(), 
							horseYPos(), p);
				} else {
					paintHorseFrame(c, Constant.CONST_HORSEJUMP_DOWN_FRAME, horseXPos(), 
							horseYPos(), p);

				}
			}

			break;
		case Constant.STATE_HORSE_RUNNING:
			paintHorseAnimation(c, runAnim,horseXPos(), horseYPos(), true, p);

			break;

		case Constant.STATE_HORSE_COLLIDE:

			if (horseLifeOver == false) {
				paintHorseAnimation(c, horseFallAnim, horseXPos(), 
						horseYPos(), false, p);
			}

			break;
		case Constant.STATE_HORSE_FALL_DOWN:
			paintHorseFrame(c, Constant.CONST_HORSE_DOWN_FRAME, horseXPos(), horseYPos(), p);
			break;
		}
	}

	/**
	 * Advances one tick: it refreshes the collision rects from the frame being shown, moves the
	 * horse according to its state, may force the collide state, and finally recomputes the
	 * collision box, so a paint() after update() sees current values.
	 */
	public void update() {
		switch (getHorseState()) {
		case Constant.STATE_HORSE_JUMP_UP:
			if (parabolicPath != null) {

				// Collision rects 0, 1 and 2 of the current frame go into seatRect, staticCollsion and
				// patchesCollsion.
				if (parabolicPath.isOnHalf() == false) {
					horseGtantraObj.getCollisionRect(
							Constant.CONST_HORSEJUMP_START_FRAME, seatRect, 0);
					horseGtantraObj.getCollisionRect(
							Constant.CONST_HORSEJUMP_START_FRAME, staticCollsion, 1);
					horseGtantraObj.getCollisionRect(
							Constant.CONST_HORSEJUMP_START_FRAME, patchesCollsion, 2);

				} else {
					horseGtantraObj.getCollisionRect(
							Constant.CONST_HORSEJUMP_DOWN_FRAME, seatRect, 0);

					horseGtantraObj.getCollisionRect(
							Constant.CONST_HORSEJUMP_DOWN_FRAME, staticCollsion, 1);

					horseGtantraObj.getCollisionRect(
							Constant.CONST_HORSEJUMP_DOWN_FRAME, patchesCollsion, 2);
				}

				// Rising is sampled before update() so that onTop catches the single tick on which
				// isOnHalf flips.
				boolean rising = parabolicPath.isOnHalf() == false;
				parabolicPath.update();
				// The update that turns the arc from rising to falling is the top of the jump.
				onTop = rising && parabolicPath.isOnHalf();
				// Larger y is lower on screen; passing below the ground line ends the jump by
				// snapping to the ground, allowing a new rider jump and returning to running.
				if (horseYPos() > Constant.HORSE_Y_POS) {
					hrsYPos = Constant.HORSE_Y_POS;
					setHeroJump(false);
					setHorseState(Constant.STATE_HORSE_RUNNING);
				}
			}
			break;
		case Constant.STATE_HORSE_RUNNING:
			// Collision rects are refreshed only during play, or after a win while the rider is
			// still mounted; otherwise they keep their previous values.
			if (HorseEngine.getState() == Constant.STATE_GAME_PLAY
					|| (HorseEngine.getState() == Constant.STATE_GAME_WON && Hero
							.getHeroState() == Constant.STATE_HERO_RIDE)) {
				horseGtantraObj.getCollisionRect(runAnim
						.getCurrentFrame(), seatRect, 0);
				horseGtantraObj.getCollisionRect(runAnim
						.getCurrentFrame(), staticCollsion, 1);
				horseGtantraObj.getCollisionRect(runAnim
						.getCurrentFrame(), patchesCollsion, 2);
			}

			break;
		case Constant.STATE_HORSE_COLLIDE:
			horseGtantraObj
					.getCollisionRect(horseFallAnim.getCurrentFrame(), seatRect, 0);
			// Once the fall animation ends, horseLifeOver stops both drawing and collision-box
			// updates in this state until running is set again.
			if (horseFallAnim.isAnimationOver() == true) {
				horseLifeOver = true;
			}
			break;
		case Constant.STATE_HORSE_FALL_DOWN:
			horseGtantraObj.getCollisionRect(Constant.CONST_HORSE_DOWN_FRAME, seatRect, 0);
			// The horse sinks by GAME_SPEED per tick. With a frame 40 tall, the ad request fires
			// once when y passes SCREEN_HEIGHT+20, and the game ends when y passes
			// SCREEN_HEIGHT+80; isGameOverAdShown keeps the ad request from repeating.
			setHorseYPosition(horseYPos() + Constant.GAME_SPEED);
			if(horseYPos() > Constant.SCREEN_HEIGHT + (horseHeight()>>1) && isGameOverAdShown == false){
				isGameOverAdShown = true;
				GameActivity.apponAds.loadAd(1);
			}
			if(horseYPos() > Constant.SCREEN_HEIGHT + horseHeight() * 2 ){
				HorseEngine.getInstance().storeRecord();
				HorseEngine.getInstance().setState(Constant.STATE_GAME_OVER);
			}
			break;

		}
		// Forces the collide state when the engine reports its jump flag while the horse is rising
		// or running, and skips this when the horse is already colliding.
		if (HorseEngine.isHorseisinJump() == true
				&& (parabolicPath.isOnHalf() == false
						|| getHorseState() == Constant.STATE_HORSE_RUNNING) && getHorseState() != Constant.STATE_HORSE_COLLIDE) {
			setHorseState(Constant.STATE_HORSE_COLLIDE);
		}
		setCollisonRectInformation();
	}

	/**
	 * Any tap outside the shoot button, whose box sits at the rider's gun coordinates, counts as a
	 * jump tap and also sets the engine's jump flag.
	 */
	public void handlePointerPressed(int x, int y) {
		if (!Util.isInRect(Hero.gunX, Hero.gunY,
				Constant.IMAGE_SHOOT_BUTTON.getWidth(),
				Constant.IMAGE_SHOOT_BUTTON.getHeight(), x, y)) {
			horseJump();
			HorseEngine.setJump(true);
		}
	}

	/**
	 * A tap in mid-air above HERO_JUMP_POS (smaller y is higher), made before the rider has jumped
	 * on this arc, launches the rider. Otherwise, when running or below HORSE_JUMP_POS, it starts
	 * a new horse arc from the current spot, which also relaunches a horse that is low in its
	 * jump.
	 */
	private void horseJump() {

		
		if (getHorseState() == Constant.STATE_HORSE_JUMP_UP
				&& !isHeroJump() && horseYPos() < Constant.HERO_JUMP_POS) {
			setHeroJump(true);
			setHeroJumpOnce(true);
			// Early in the climb the rider gets HEIGHT3. With a max height of 100, a rising arc at
			// height 60 is under 75 and picks HEIGHT3, while height 80 or any point after the apex
			// picks HEIGHT1; the speed is SPEED1 either way.
			if(parabolicPath.isOnHalf() == false && parabolicPath.getCurrentHeight() < (parabolicPath.getMaxHeight()*3/4)){
				HorseEngine.getInstance().hero.setHeroJumpHeight(Constant.HERO_JUMP_HEIGHT3);
				HorseEngine.getInstance().hero.setHerojumpSpeed(Constant.HERO_JUMP_SPEED1);
			}else{
				HorseEngine.getInstance().hero.setHeroJumpHeight(Constant.HERO_JUMP_HEIGHT1);
				HorseEngine.getInstance().hero.setHerojumpSpeed(Constant.HERO_JUMP_SPEED1);
			}

			HorseEngine.getInstance().hero.heroJump();
		} else if (getHorseState() == Constant.STATE_HORSE_RUNNING
				|| horseYPos() > Constant.HORSE_JUMP_POS) {

				// The arc starts at the current position with HORSE_JUMP_HEIGHT and angle 90, and
				// is set before the state change so horseXPos() and horseYPos() read the new arc
				// at once.
				parabolicPath.initFromHeight(horseXPos(), horseYPos(),
						Constant.HORSE_JUMP_HEIGHT, 90);
				parabolicPath.setUpdateSpeed(Constant.HORSE_JUMP_SPEED);
				SoundManager.getInstance().playSound(8);

			setHorseState(Constant.STATE_HORSE_JUMP_UP);

		}
	}

	public boolean isHeroJump() {
		return heroJump;
	}

	public void setHeroJump(boolean heroJump) {
		this.heroJump = heroJump;
	}

	public boolean isHeroJumpOnce() {
		return heroJumpOnce;
	}

	public void setHeroJumpOnce(boolean heroJmpOnce) {
		this.heroJumpOnce = heroJmpOnce;
	}

	public boolean isGameOverAdShown() {
		return isGameOverAdShown;
	}


}
