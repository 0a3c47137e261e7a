/*
 * Keeps the rider on top of the horse and drives him each game frame. update() places him from the
 * horse's position and seat rectangle, and advances a ProjectileMotion arc during jumps. It also
 * moves between the ride, jump, landing, collide, fall-down and round-jump states, moves the
 * bullets, and last of all rebuilds the collision box that the landing tests, the shield circle
 * and heroJump read. paint() draws the body, the held gun, the shield circle and the bullets, each
 * shifted by the camera's Y. handlePointerPressed either fires from the gun's muzzle or starts a
 * jump. init must run before update or paint, because it creates the arc and the bullet list.
 */
package com.garlevel.horsegame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.helper.ProjectileMotion;
import com.garlevel.runner.model.Point;
import com.garlevel.util.Util;

import java.util.Vector;

public class Hero {

	/**
	 * Drawing origin of the hero, static and so shared by every Hero object; getHeroX and getHeroY
	 * substitute the arc position while a jump state is active.
	 */
	private static int heroX;
	private static int heroY;
	/**
	 * Jump arc, created anew by init, started by heroJump through initFromHeight and advanced in
	 * update; isOnHalf separates the rising part from the falling part for animation and landing
	 * tests.
	 */
	ProjectileMotion parabolic;
	private int heroJumpHeight;
	private int herojumpSpeed;
	/**
	 * Current state, one of the Constant.STATE_HERO_* values; static, so setHeroState can be
	 * called without an instance.
	 */
	private static int heroState = Constant.STATE_HERO_RIDE;
	long tm;
	public boolean heroInJump;
	/**
	 * Blink counters for the lost-life flash, counted per paint call: counter for the body and ctr
	 * for the gun.
	 */
	public static int ctr = 0, counter = 0;
	/**
	 * Sprite sheet shared by all instances; every frame number used below indexes into it.
	 */
	public static GTantra cowboyGtantraObj = new GTantra();

	GAnim heroJumpUpAnim;
	GAnim heroDownAnim;
	GAnim heroJumpEnd;
	GAnim shootAnim;
	GAnim heroFallAnim;
	GAnim heroRoundAnim;
	/**
	 * Collision box in world coordinates, rebuilt at the end of every update by
	 * setCollisonRectInformation.
	 */
	private int collisionWidth;
	private int collisionHeight;
	private int collisionX;
	private int collisionY;
	private boolean shoot;
	public Vector bulletList;
	/**
	 * Remaining ammunition; bulletFired decrements it and update takes the gun away when it
	 * reaches zero.
	 */
	public static int totalBullet;
	/**
	 * Top-left corner of the on-screen shoot button, or -1 when the hero has no gun.
	 */
	public static int gunX;
	public static int gunY;
	private boolean getBullet;
	public boolean heroLifeOver;
	private boolean roundAnim;
	/**
	 * Filled by getCollisionRect from the current body frame; elements 0 and 1 are the gun's x and
	 * y offset from the hero's origin.
	 */
	private int[] gunPositionArray;
	/**
	 * Spawn point of the last shot; the Y also places the muzzle animation in paint.
	 */
	private static int bulletXPos;
	/**
	 * Gun sprite frame: the first row's gun frame in most states, or the row matching the round
	 * animation frame during STATE_ONLY_HERO_JUMP.
	 */
	private static int currentGunFrame;
	private static int bulletYPos;
	/**
	 * Muzzle offset inside the gun frame, filled by getCollisionRect from currentGunFrame.
	 */
	private int[] buletPostionArray;
	// pairs of {round animation frame, gun frame}
	private int[][] gunRedirctionalArray = {
			{7, 33}, {8, 34}, {9, 35}, {37, 36}, {10, 36}, {11, 33} };

	/**
	 * Each construction reloads the sprite sheet into the shared static object and builds six
	 * animations from it; per-life state is set later by init.
	 */
	public Hero() {
		shoot = false;
		getBullet = false;
		heroLifeOver = false;
		roundAnim = false;
		heroInJump = false;
		gunPositionArray = new int[4];
		buletPostionArray = new int[4];
		cowboyGtantraObj.Load(GTantra.getFileByteData("/cowboy.GT", HorseMidlet.getInstance()), true);
		heroJumpUpAnim = new GAnim(cowboyGtantraObj, 9);
		heroDownAnim = new GAnim(cowboyGtantraObj, 8);
		heroJumpEnd = new GAnim(cowboyGtantraObj, 10);
		shootAnim = new GAnim(cowboyGtantraObj, 5);
		heroFallAnim = new GAnim(cowboyGtantraObj, 4);
		heroRoundAnim = new GAnim(cowboyGtantraObj, 2);
	}

	/**
	 * Resets per-life state: riding, first gun frame, no round jump, a fresh arc and an empty
	 * bullet list, which drops any bullets in flight; totalBullet is left as it is.
	 */
	public void init() {
		heroState = Constant.STATE_HERO_RIDE;
		currentGunFrame = gunRedirctionalArray[0][1];
		setRoundAnim(false);
		heroLifeOver = false;
		bulletList = new Vector();
		// After a lost life, the gun flag and button position are kept, so the player keeps the
		// gun across the restart.
		if (!HorseEngine.isLooseLife()) {
			getBullet = false;
			gunX = 0;
			gunY = 0;
		}
		parabolic = new ProjectileMotion();
		shoot = false;

		counter = 0;
		ctr = 0;
	}

	/**
	 * Rewinds the jump, landing, fall and round animations; shootAnim is rewound in update and
	 * handlePointerPressed instead.
	 */
	public void unload() {
		heroJumpUpAnim.reset();
		heroJumpEnd.reset();
		heroDownAnim.reset();
		heroFallAnim.reset();
		heroRoundAnim.reset();
	}

	/**
	 * In the two jump states, outside the won state, X comes from the arc; in every other case the
	 * stored heroX is returned.
	 */
	public int getHeroX() {
		if (HorseEngine.getState() != Constant.STATE_GAME_WON) {
			if (heroState == Constant.STATE_HERO_JUMP || heroState == Constant.STATE_ONLY_HERO_JUMP) {
				return parabolic.getX();
			}
		}

		if (HorseEngine.getState() == Constant.STATE_GAME_WON) {
			return heroX;
		}

		return heroX;
	}

	public void setHeroX(int heroX) {
		this.heroX = heroX;
	}

	/**
	 * Unlike getHeroX, the arc's Y is used during jumps whatever the game state.
	 */
	public int getHeroY() {
		if (heroState == Constant.STATE_HERO_JUMP || heroState == Constant.STATE_ONLY_HERO_JUMP) {
			return parabolic.getY();
		}
		return this.heroY;
	}

	public void setHeroY(int heroY) {
		this.heroY = heroY;
	}

	/**
	 * The width is always that of frame 4, whatever state the hero is in.
	 */
	public int getHeroWidth() {
		return cowboyGtantraObj.getFrameWidth(4);
	}

	/**
	 * Picks the same frame that paint draws for each state; states not listed give 0.
	 */
	public int getHeroHeight() {
		switch (heroState) {
		case Constant.STATE_HERO_RIDE:
		case Constant.STATE_HERO_FALL_DOWN:
			return cowboyGtantraObj.getFrameHeight(Constant.CONST_HERO_RIDE_FRAME);
		case Constant.STATE_HERO_JUMP:
			if (!parabolic.isOnHalf())
				return cowboyGtantraObj.getFrameHeight(heroJumpUpAnim.getCurrentFrame());
			else
				return cowboyGtantraObj.getFrameHeight(heroDownAnim.getCurrentFrame());
		case Constant.STATE_HERO_JUMP_END:
			return cowboyGtantraObj.getFrameHeight(heroJumpEnd.getCurrentFrame());
		case Constant.STATE_HERO_COLLIDE:
			return cowboyGtantraObj.getFrameHeight(Constant.CONST_HERO_FALLDOWN_FRAME);
		case Constant.STATE_ONLY_HERO_JUMP:
			return cowboyGtantraObj.getFrameHeight(heroRoundAnim.getCurrentFrame());
		case Constant.STATE_HERO_DIE:
			return cowboyGtantraObj.getFrameHeight(Constant.CONST_HERO_FALLDOWN_FRAME);
		}
		return 0;
	}

	public static int getHeroState() {
		return heroState;
	}

	/**
	 * Entering STATE_HERO_RIDE rewinds the jump animations of the hero held by HorseEngine, so the
	 * next jump starts at its first frame.
	 */
	public static void setHeroState(int herostate) {
		heroState = herostate;
		if (herostate == Constant.STATE_HERO_RIDE) {
			HorseEngine.getInstance().hero.heroJumpEnd.reset();
			HorseEngine.getInstance().hero.heroDownAnim.reset();
			HorseEngine.getInstance().hero.heroJumpUpAnim.reset();
		}
	}

	/**
	 * Description: setCollisonDimentions(GAnim anim) sets the information of collision rect 
	 * Parameters: anim
	 * Returns: 	void
	 */
	private void setCollisonDimentions(GAnim anim) {
		// The box takes the animation's current frame size, offset by that frame's minimum x and y
		// from the hero's position; since getHeroX and getHeroY follow the arc during jumps, the
		// box follows it too.
		setCollisionWidth(anim.getCurrentFrameWidth());
		collisionHeight = anim.getCurrentFrameHeight();
		collisionX = getHeroX() + anim.getCurrentFrameMinimumX();
		collisionY = getHeroY() + anim.getCurrentFrameMinimumY();
	}

	/**
	 * Description: setCollisonDimentions(int heroAnimFrameNo) sets the information of collision rect 
	 * Parameters: heroAnimFrameNo
	 * Returns: 	void
	 */
	private void setCollisonDimentions(int heroAnimFrameNo) {
		// The same computation as above, for a fixed sprite frame rather than an animation's
		// current frame.
		setCollisionWidth(cowboyGtantraObj.getFrameWidth(heroAnimFrameNo));
		collisionHeight = cowboyGtantraObj.getFrameHeight(heroAnimFrameNo);
		collisionX = getHeroX() + cowboyGtantraObj.getFrameMinimumX(heroAnimFrameNo);
		collisionY = getHeroY() + cowboyGtantraObj.getFrameMinimumY(heroAnimFrameNo);
	}

	/**
	 * Description:  setCollisonRectInformation() sets the collision area of different state of hero frame wise.
	 * Parameters: 
	 * Returns: 		void
	 */
	private void setCollisonRectInformation() {
		// States not listed, such as STATE_HERO_DIE, leave the box at its previous values.
		switch (heroState) {

			case Constant.STATE_HERO_RIDE:
				setCollisonDimentions(Constant.CONST_HERO_RIDE_FRAME);
				break;
			case Constant.STATE_HERO_JUMP:
				if (!parabolic.isOnHalf()) {
					setCollisonDimentions(heroJumpUpAnim);
				} else {
					setCollisonDimentions(heroDownAnim);
				}
				break;

			case Constant.STATE_HERO_JUMP_END:

				setCollisonDimentions(heroJumpEnd);
				break;

			case Constant.STATE_HERO_COLLIDE:
				// While the horse is alive and SAVED_HEART is at least zero, the static fall-down
				// frame that paint shows is used; otherwise the fall animation's current frame.
				if (!Horse.getInstance().horseLifeOver && HorseEngine.SAVED_HEART >= 0) {
					setCollisonDimentions(Constant.CONST_HERO_FALLDOWN_FRAME);
				} else {
					setCollisonDimentions(heroFallAnim);
				}
				break;
			case Constant.STATE_HERO_FALL_DOWN:
				setCollisonDimentions(heroJumpEnd);
				break;

			case Constant.STATE_ONLY_HERO_JUMP:
				setCollisonDimentions(heroRoundAnim);
				break;

		}
	}

	public int getCollisionWidth() {
		return collisionWidth;
	}

	public void setCollisionWidth(int collisionWidth) {
		this.collisionWidth = collisionWidth;
	}

	public int getCollisionHeight() {
		return collisionHeight;
	}

	public int getCollisionX() {
		return collisionX;
	}

	public int getCollisionY() {
		return collisionY;
	}

	/**
	 * While the lost-life flag is set, each call counts up and draws only on even counts 2 to 20,
	 * so the body blinks ten times over 20 calls. On the 21st call the counter resets and the flag
	 * clears, and nothing is drawn on that call.
	 */
	private void paintHeroFrame(Canvas canvas, int frame, int x, int y, Paint paint) {
		if (HorseEngine.isLooseLife()) {
			counter++;

			if (counter <= 20) {
				if (counter % 2 == 0) {
					cowboyGtantraObj.DrawFrame(canvas, frame, x, y - Constant.camera.getCamY(), 0);
				}
			}

			if (counter > 20) {
				counter = 0;
				HorseEngine.setLooseLife(false);

			}
		} else {
			cowboyGtantraObj.DrawFrame(canvas, frame, x, y - Constant.camera.getCamY(), 0);
		}
	}

	/**
	 * Same blink scheme as paintHeroFrame, sharing its counter; only one of the two runs per
	 * paint.
	 */
	private void paintHeroAnimation(Canvas canvas, GAnim anim, int x, int y, boolean loop, Paint paint) {
		if (HorseEngine.isLooseLife()) {
			counter++;
			if (counter <= 20) {
				if (counter % 2 == 0) {
					anim.render(canvas, x, y - Constant.camera.getCamY(), 0, loop, paint);
				}
			}
			if (counter > 20) {
				counter = 0;
				HorseEngine.setLooseLife(false);
			}
		} else {
			anim.render(canvas, x, y - Constant.camera.getCamY(), 0, loop, paint);
		}

	}

	/**
	 * Draws in layer order: button, body, gun, shield, then bullets, so bullets appear above the
	 * hero.
	 */
	public void paint(Canvas canvas, Paint paint) {

		// The shoot button appears only on touch screens, at the position set by setGetBullet.
		if (isGetBullet() && HorseCanvas.isTouchScreen) { 
			GraphicsUtil.drawBitmap(canvas, Constant.IMAGE_SHOOT_BUTTON.getImage(), gunX, gunY - Constant.camera.getCamY(), 0);
		}

		switch (heroState) {
			case Constant.STATE_HERO_RIDE: {
				paintHeroFrame(canvas, Constant.CONST_HERO_RIDE_FRAME, getHeroX(), getHeroY(), paint);
			}
				break;
			case Constant.STATE_HERO_JUMP: {
				if (!parabolic.isOnHalf()) {
					paintHeroAnimation(canvas, heroJumpUpAnim, getHeroX(), getHeroY(), false, paint);
				} else
					paintHeroAnimation(canvas, heroDownAnim, getHeroX(), getHeroY(), false, paint);
			}
				break;
			case Constant.STATE_HERO_JUMP_END:
			case Constant.STATE_HERO_FALL_DOWN:
				paintHeroAnimation(canvas, heroJumpEnd, getHeroX(), getHeroY(), false, paint);
				break;
			case Constant.STATE_HERO_COLLIDE: {
				// update sets heroLifeOver on every update in this state, so the body is drawn
				// only until the first such update.
				if (!heroLifeOver)
					paintHeroFrame(canvas, Constant.CONST_HERO_FALLDOWN_FRAME, getHeroX(), getHeroY(), paint);
			}
				break;
			case Constant.STATE_ONLY_HERO_JUMP:
				paintHeroAnimation(canvas, heroRoundAnim, getHeroX(), getHeroY(), true, paint);
		}
		// draws the gun held by the hero
		if (isGetBullet() && getHeroState() != Constant.STATE_HERO_COLLIDE && getHeroState() != Constant.STATE_HERO_FALL_DOWN) {
			if (HorseEngine.isLooseLife()) {
				ctr++;
				if (ctr <= 20) {
					if (ctr % 2 == 0) {
						// The gun's position is the hero's origin plus the offset that update read
						// from the current body frame.
						cowboyGtantraObj.DrawFrame(canvas, currentGunFrame, getHeroX() + gunPositionArray[0], getHeroY() + gunPositionArray[1] - Constant.camera.getCamY(), 0);

					}
				}
				if (ctr > 20) {
					ctr = 0;
					HorseEngine.setLooseLife(false);
				}
			} else {
				cowboyGtantraObj.DrawFrame(canvas, currentGunFrame, getHeroX() + gunPositionArray[0], getHeroY() + gunPositionArray[1] - Constant.camera.getCamY(), 0);
			}
		}
		// A circle centred on the collision box and sized by its height marks the shield, only
		// during the three jump-related states.
		if (HorseEngine.getInstance().isShield() && (getHeroState() == Constant.STATE_HERO_JUMP || getHeroState() == Constant.STATE_HERO_JUMP_END || getHeroState() == Constant.STATE_ONLY_HERO_JUMP)) {
			paint.setColor(0xff00e653);
			GraphicsUtil.drawCircleEffect(canvas, getCollisionX() + (getCollisionWidth() >> 1), getCollisionY() + (getCollisionHeight() >> 1) - Constant.camera.getCamY(), getCollisionHeight(), 0, 360);
		}
		if (bulletList != null && !bulletList.isEmpty()) {
			// muzzle animation while a shot is being fired, once per paint
			if (!shootAnim.isAnimationOver() && shoot) {
				shootAnim.render(canvas, getHeroX() + gunPositionArray[0] + buletPostionArray[0], bulletYPos - Constant.camera.getCamY(), 0, false, paint);
			}
			for (int i = bulletList.size() - 1; i >= 0; i--) {
				Point p = (Point) bulletList.elementAt(i);
				cowboyGtantraObj.DrawFrame(canvas, Constant.CONST_BULLET_FRAME, p.getX(), p.getY() - Constant.camera.getCamY(), 0);
			}
		}
	}

	public void update() {

		// The hero follows the horse at its X plus |seatRect[0]|; for example, horseXPos 100 with
		// seatRect[0] of -30 gives 130. In the won state, half the game speed is added. When
		// hearts are gone, he slides 2 left per update until the fall animation reaches frame 12.
		if (HorseEngine.SAVED_HEART > -1 && HorseEngine.getState() != Constant.STATE_GAME_WON) {
			setHeroX(Horse.getInstance().horseXPos() + Math.abs(Horse.getInstance().seatRect[0]));
		} else if (HorseEngine.getState() == Constant.STATE_GAME_WON) {
			setHeroX(Horse.getInstance().horseXPos() + (HorseEngine.getGameSpeed() >> 1) + Math.abs(Horse.getInstance().seatRect[0]));
		} else {
			if (heroFallAnim.getCurrentFrame() < 12)
				setHeroX(getHeroX() - 2);
		}

		// Running out of ammunition removes the gun, which also moves the button to -1.
		if (totalBullet == 0 && getBullet) {
			setGetBullet(false);
		}

		switch (heroState) {

			case Constant.STATE_HERO_RIDE: {
				currentGunFrame = gunRedirctionalArray[0][1];
				heroJumpEnd.reset();
				// Seats the hero at horseYPos - |seatRect[1]| + |seatRect[3]|; for example, 200 -
				// 40 + 10 gives 170.
				setHeroY(Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().seatRect[1]) + Math.abs(Horse.getInstance().seatRect[3]));

				// The offsets are refreshed in this state even without a gun, so bulletFired
				// always has current values here.
				cowboyGtantraObj.getCollisionRect(Constant.CONST_HERO_RIDE_FRAME, gunPositionArray, 0);
				cowboyGtantraObj.getCollisionRect(currentGunFrame, buletPostionArray, 0);
			}
				break;
			case Constant.STATE_HERO_JUMP: {
				currentGunFrame = gunRedirctionalArray[0][1];

				// The arc advances before the landing test, but the box tested is the one built at
				// the end of the previous update.
				parabolic.update();

				checkCollsionOfHorseHero();

				// The gun offset comes from the rising or falling frame, matching the animation
				// paint chooses.
				if (isGetBullet()) {
					if (!parabolic.isOnHalf()) {
						cowboyGtantraObj.getCollisionRect(heroJumpUpAnim.getCurrentFrame(), gunPositionArray, 0);
					} else {
						cowboyGtantraObj.getCollisionRect(heroDownAnim.getCurrentFrame(), gunPositionArray, 0);
					}
				}
				cowboyGtantraObj.getCollisionRect(currentGunFrame, buletPostionArray, 0);
			}
				break;

			case Constant.STATE_HERO_JUMP_END: {
				currentGunFrame = gunRedirctionalArray[0][1];

				if (isGetBullet()) {
					cowboyGtantraObj.getCollisionRect(heroJumpEnd.getCurrentFrame(), gunPositionArray, 0);
				}
				cowboyGtantraObj.getCollisionRect(currentGunFrame, buletPostionArray, 0);
				// Ends the landing here by switching to STATE_HERO_RIDE once the animation is over
				// or the hero reaches the seat.
				checkForHeroJumpOver();
			}
				break;

			case Constant.STATE_HERO_COLLIDE: {
				currentGunFrame = gunRedirctionalArray[0][1];
				setHeroY(Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().seatRect[1]) + Math.abs(Horse.getInstance().seatRect[3]));

				// Setting this flag stops paint from drawing the body in the collide state.
				heroLifeOver = true;
				if (isGetBullet()) {
					cowboyGtantraObj.getCollisionRect(Constant.CONST_HERO_FALLDOWN_FRAME, gunPositionArray, 0);
				}
				cowboyGtantraObj.getCollisionRect(currentGunFrame, buletPostionArray, 0);
			}
				break;

			// currentGunFrame is not reassigned here, so it keeps its previous value.
			case Constant.STATE_HERO_FALL_DOWN: {
				setHeroY(Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().seatRect[1]) + Math.abs(Horse.getInstance().seatRect[3]));

				if (isGetBullet()) {
					cowboyGtantraObj.getCollisionRect(heroJumpEnd.getCurrentFrame(), gunPositionArray, 0);
				}
				cowboyGtantraObj.getCollisionRect(currentGunFrame, buletPostionArray, 0);
			}
				break;

			// A round jump lands into STATE_HERO_JUMP_END rather than straight into riding, so the
			// landing animation plays. It lands when, on the falling half, the box's bottom-left
			// point is inside the horse's box or the box bottom is below the horse box's top.
			case Constant.STATE_ONLY_HERO_JUMP:
				parabolic.update();
				if (parabolic.isOnHalf()) {
					int horse_x = Horse.getInstance().getCollsionX();
					int horse_y = Horse.getInstance().getCollisionY();
					int horse_width = Horse.getInstance().getCollisionWidth();
					int horse_height = Horse.getInstance().getCollisionHeight();
					int hero_x = getCollisionX();
					int hero_y = getCollisionY();
					if (Util.isInRect(horse_x, horse_y, horse_width, horse_height, hero_x, hero_y + getCollisionHeight())
							|| getCollisionY() + getCollisionHeight() > Horse.getInstance().getCollisionY()) {
						setHeroY(Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().seatRect[1]) + Math.abs(Horse.getInstance().seatRect[3]));
						setHeroState(Constant.STATE_HERO_JUMP_END);
					}
				}

				// The last matching row wins, and frame 36 serves both frames 37 and 10; when no
				// row matches, the previous gun frame stays.
				for (int i = 0; i < gunRedirctionalArray.length; i++) {
					if (gunRedirctionalArray[i][0] == heroRoundAnim.getCurrentFrame()) {
						currentGunFrame = gunRedirctionalArray[i][1];
					}
				}
				if (isGetBullet()) {
					cowboyGtantraObj.getCollisionRect(heroRoundAnim.getCurrentFrame(), gunPositionArray, 0);
				}

				cowboyGtantraObj.getCollisionRect(currentGunFrame, buletPostionArray, 0);
				break;
		}

		// While the horse is jumping, a hero who is riding or still rising in his arc is knocked
		// into the collide state; one who is already falling is spared.
		if (HorseEngine.isHorseisinJump() == true) {
			if ((!parabolic.isOnHalf() || Hero.heroState == Constant.STATE_HERO_RIDE) && getHeroState() != Constant.STATE_HERO_COLLIDE) {
				setHeroState(Constant.STATE_HERO_COLLIDE);
			}
		}


		if (bulletList != null && !bulletList.isEmpty()) {
			for (int i = bulletList.size() - 1; i >= 0; i--) {
				Point point = (Point) bulletList.elementAt(i);
				// bullets past the right edge of the screen are removed, the rest move right
				if (point.getX() > Constant.SCREEN_WIDTH) {
					bulletList.removeElementAt(i);
				} else {
					point.setX(point.getX() + cowboyGtantraObj.getFrameWidth(Constant.CONST_BULLET_FRAME));
					bulletList.setElementAt(point, i);
				}
				// The muzzle animation is rewound and the shoot flag cleared once it finishes;
				// this check runs only while bullets remain in the list.
				if (shootAnim.isAnimationOver()) {
					shootAnim.reset();
					shoot = false;
				}
			}
		}
		// Rebuilt last so that it reflects this update's state and position for paint, heroJump
		// and the next update's landing tests.
		setCollisonRectInformation();
	}

	/**
	 * Description: handlePointerPressed is called when user press on screen for shooting if bullet is there
	 *				otherwise it makes the hero jump
	 * Parameters: mx, my
	 * Returns: void
	 */
	public void handlePointerPressed(int mx, int my) {
		// The hit rectangle starts half a button up and left of the button's corner and is twice
		// the button's size. For a 40x40 button at (400,280), that is x from 380 with width 80 and
		// y from 260 with height 80. The locals shadow the static gunX and gunY.
		boolean isBulletSpacePressed = false;
		if (isGetBullet()) {
			int gunX = Hero.gunX - (Constant.IMAGE_SHOOT_BUTTON.getWidth() >> 1);
			int gunY = Hero.gunY - (Constant.IMAGE_SHOOT_BUTTON.getHeight() >> 1);
			if (Util.isInRect(gunX, gunY, Constant.IMAGE_SHOOT_BUTTON.getWidth() << 1, Constant.IMAGE_SHOOT_BUTTON.getHeight() << 1, mx, my)) {
				isBulletSpacePressed = true;
			}
		}
		if (isBulletSpacePressed) {
			shootAnim.reset();
			bulletFired();
		} else {
			// Any other press asks for a jump and sets the engine's jump flag, even when heroJump
			// changes nothing.
			heroJump();
			HorseEngine.setJump(true);
		}
	}

	/**
	 * Description: heroJump is used when hero is jumping on horse or on platform when horse is in jump state
	 */
	public void heroJump() {
		// Path one runs while the horse rises and still allows one hero jump, with the hero riding
		// and not in only-hero or round mode. It starts the arc from the collision box using the
		// configured height and speed, then clears the horse's allowance so there is one hero jump
		// per horse jump.
		if (Horse.getHorseState() == Constant.STATE_HORSE_JUMP_UP && Horse.getInstance().isHeroJumpOnce() && (getHeroState() == Constant.STATE_HERO_RIDE)) {
			if ((!HorseEngine.getInstance().isonlyHeroJump() && !isRoundAnim())) {
				parabolic.initFromHeight(getCollisionX(), getCollisionY(), getHeroJumpHeight(), 90); // starts the jump arc from the hero's position
				parabolic.setUpdateSpeed(getHerojumpSpeed());
				setHeroState(Constant.STATE_HERO_JUMP);
				Horse.getInstance().setHeroJumpOnce(false);
			}
		} else if (((HorseEngine.getInstance().isonlyHeroJump() || isRoundAnim()) && Horse.getHorseState() == Constant.STATE_HORSE_RUNNING && (getHeroState() == Constant.STATE_HERO_RIDE))) {
			parabolic.setUpdateSpeed(Constant.HERO_JUMP_SPEED1);
			if (!isRoundAnim()) {
				parabolic.initFromHeight(getCollisionX(), getCollisionY(), Constant.HERO_JUMP_HEIGHT4, 90); // starts the jump arc from the hero's position
				setHeroState(Constant.STATE_HERO_JUMP);
			} else {
				parabolic.initFromHeight(getHeroX(), getHeroY(), Constant.HERO_JUMP_HEIGHT2, 90);
				setHeroState(Constant.STATE_ONLY_HERO_JUMP);
			}
		}
	}

	public boolean isGetBullet() {
		return getBullet;
	}

	/**
	 * Places the button at the bottom right with a quarter-width gap. For a 480x320 screen and a
	 * 64x48 button, gunX is 480 - (64 + 16) = 400 and gunY is 272.
	 */
	public void setGetBullet(boolean getBullet) {
		this.getBullet = getBullet;

		if (getBullet) {
			gunX = Constant.SCREEN_WIDTH - (Constant.IMAGE_SHOOT_BUTTON.getWidth() + (Constant.IMAGE_SHOOT_BUTTON.getWidth() >> 2));
			gunY = Constant.SCREEN_HEIGHT - Constant.IMAGE_SHOOT_BUTTON.getHeight();
		} else {
			gunX = -1;
			gunY = -1;
		}
	}

	/**
	 * Description: bulletFired() puts a bullet at the gun's shooting point; it then moves to the right
	 * Parameters: 
	 * Returns: 
	 */
	public void bulletFired() {
		// Needs the gun and at least one bullet. The spawn point is the hero's origin plus the gun
		// offset plus the muzzle offset, both refreshed by update.
		if (isGetBullet() && totalBullet >= 1) {
			shoot = true;
			bulletXPos = getHeroX() + gunPositionArray[0] + buletPostionArray[0];
			bulletYPos = getHeroY() + gunPositionArray[1] + buletPostionArray[1];	
			bulletList.addElement(new Point(bulletXPos, bulletYPos));
			totalBullet--;
		}
	}

	/**
	 * Description: checkCollsionOfHorseHero() is called while the hero is jumping; once he is falling and
	 * 				reaches the horse he is put back on it in the standing state.
	 * Parameters: 
	 * Returns: 
	 */
	public void checkCollsionOfHorseHero() {
		// Tests only on the falling half: it hits when the box's bottom-left point is inside the
		// horse's box or the box bottom is below the horse box's top. The hero is then snapped to
		// the seat and set to ride, which also rewinds the jump animations.
		if ((getHeroState() == Constant.STATE_HERO_JUMP || getHeroState() == Constant.STATE_ONLY_HERO_JUMP)) {
			if (parabolic.isOnHalf()) {
				int horse_x = Horse.getInstance().getCollsionX();
				int horse_y = Horse.getInstance().getCollisionY();
				int horse_width = Horse.getInstance().getCollisionWidth();
				int horse_height = Horse.getInstance().getCollisionHeight();
				int hero_x = getCollisionX();
				int hero_y = getCollisionY();
				if (Util.isInRect(horse_x, horse_y, horse_width, horse_height, hero_x, hero_y + getCollisionHeight()) // controlling the collision with horse
						|| getCollisionY() + getCollisionHeight() > Horse.getInstance().getCollisionY()) { // controlling the collision with horse
					setHeroY(Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().seatRect[1]) + Math.abs(Horse.getInstance().seatRect[3])); // lies hero on horse
					setHeroState(Constant.STATE_HERO_RIDE);
				}
			}
		}
	}

	/**
	 * Description: checkForHeroJumpOver() puts the hero back in the standing state once the landing
	 * 				animation is over or he touches the horse.
	 * Parameters: 
	 * Returns: 
	 */
	public void checkForHeroJumpOver() {
		// The landing check reads the collisionHeight field rebuilt at the end of the previous
		// update.
		if (getHeroState() == Constant.STATE_HERO_JUMP_END) {
			// Landing ends when the animation finishes or when the point at heroX and the box
			// bottom enters the rectangle built from the horse's seatRect values.
			if (heroJumpEnd.isAnimationOver() || Util.isInRect(Horse.getInstance().getCollsionX() + Math.abs(Horse.getInstance().seatRect[0]), Horse.getInstance().horseYPos() - Math.abs(Horse.getInstance().seatRect[1]), Math.abs(Horse.getInstance().seatRect[2]), Math.abs(Horse.getInstance().seatRect[3]), getHeroX(), getCollisionY() + collisionHeight)) {
				setHeroState(Constant.STATE_HERO_RIDE);
			}
		}
	}

	/**
	 * The configured height and speed are used only by heroJump's first path, when the hero jumps
	 * while the horse rises.
	 */
	public void setHeroJumpHeight(int heroJumpHeight) {
		this.heroJumpHeight = heroJumpHeight;
	}

	public int getHeroJumpHeight() {
		return heroJumpHeight;
	}

	public void setHerojumpSpeed(int herojumpSpeed) {
		this.herojumpSpeed = herojumpSpeed;
	}

	public int getHerojumpSpeed() {
		return herojumpSpeed;
	}

	/**
	 * When set, heroJump chooses the round jump; init clears it.
	 */
	public boolean isRoundAnim() {
		return roundAnim;
	}

	public void setRoundAnim(boolean roundAnim) {
		this.roundAnim = roundAnim;
	}
}
