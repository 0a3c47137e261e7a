/*
 * Draws and drives a paged level-select grid of 40 challenge boxes, 12 per page in 3 rows of 4,
 * with page dots below. The constructor scales paddings and swipe constants. loadRequiredImages
 * must then run before paint or any touch call, because layout and hit tests measure the box and
 * dot bitmaps it fetches. Touch callbacks set the drag offset diffX and the release flags; paint
 * draws the pages shifted by diffX and, after a release, steps the slide each frame and commits
 * the page change when it ends.
 */
package com.garlevel.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.helper.RmsDataStore;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Util;

public class GallaryScreen {

	public StringBuffer strMedalsType = new StringBuffer();

	private int lastX;
	/**
	 * Horizontal page offset in pixels; positive means the pages are dragged right, zero means at
	 * rest.
	 */
	private int draggedX;
	private int diffX;

	/**
	 * Top-left corner of the grid, set by calculateParameters; static, so every instance shares
	 * the last computed values.
	 */
	private static int LEFT_START_X;
	private static int TOP_START_Y;

	private final boolean VERTICAL_PADDING_FIXED = true;
	private final boolean HORIZONTAL_PADDING_FIXED = true;

	private int VERTICAL_PADDING = 15;// border distance padding space vertical
	private int HORIZONTAL_PADDING = 15;// border distance padding space
										// horizontal

	private static Bitmap boxImage;
	public static final int MAX_ROWS = 3;
	public static final int MAX_COLUMNS = 4;
	public static final int MAX_CHALLANGES = 40;
	/**
	 * Absolute challenge index (0..39) of the highlighted box, set by presses, taps and dot jumps.
	 */
	public int selectedIndex;
	/**
	 * Index of the last page, not the page count: 40 / 12 = 3, so pages run 0..3 and page 3 holds
	 * only 36..39.
	 */
	int max_screens;
	int totalBoxes;
	private int currentScreen;
	private boolean isAnimating;

	public static int MAX_UNLOCAKED_CHALLANGES = 1;

	private int screenWidth;
	private int screenHeight;

	private static int ANIMATION_MOVEMENT_SPEED;

	private static int MOVEMENT_THREASHHOLD;

	/**
	 * Chosen on release: true slides on to the neighbouring page, false springs back to the
	 * current one.
	 */
	private boolean hasSwitchedScreen;
	private boolean pointerReleased = false;
	private final boolean DRAW_DOTS = true;

	private static Bitmap selectedDotImage;
	private static Bitmap unselectedDotImage;
	private int DOTS_Y_POSITION;
	private static final int PADDING_OF_DOTS = 30;
	/**
	 * False when the press arrived mid-animation, so that press's drag and release are ignored
	 * too.
	 */
	private boolean isFromPointerPress;

	public GallaryScreen(Context context, int screenWidth, int screenHeight) {
		this.screenHeight = screenHeight;
		this.screenWidth = screenWidth;
		portCalculations();
	}

	/**
	 * The box and dot bitmaps fetched here feed calculateParameters, and reset returns the view to
	 * page 0.
	 */
	public void loadRequiredImages() {
		
		Constant.IMG_LEVEL_SELECTED.loadImage();
		Constant.IMG_CHALLENGE_ARROW.loadImage();
		Constant.IMG_CHALLENGE_COIN.loadImage();
		Constant.IMG_HIGH_SCORE_COIN.loadImage();
		Constant.IMG_CHALLENGE_BOX.loadImage();
		Constant.IMG_CHALLENGE_HEART.loadImage();
		Constant.IMG_SAVE_HEART.loadImage();
		Constant.IMG_CHALLENGE_TROPY.loadImage();
		Constant.IMG_GET_ALL_TROPY.loadImage();
		Constant.IMG_LOCK_ICON.loadImage();
		Constant.IMG_NEW_LEVEL_ICON.loadImage();
		Constant.IMG_SELECTED_DOT.loadImage();
		Constant.IMG_UNSELECTED_DOT.loadImage();

		boxImage = Constant.IMG_CHALLENGE_BOX.getImage();
		selectedDotImage = Constant.IMG_SELECTED_DOT.getImage();
		unselectedDotImage = Constant.IMG_UNSELECTED_DOT.getImage();
		calculateParameters();
		reset();
	}

	/**
	 * After this, loadRequiredImages must run again before painting; the splash image is cleared
	 * as well, though it is not loaded here.
	 */
	public void unload() {
		Constant.IMG_UNSELECTED_DOT.clear();
		Constant.IMG_SELECTED_DOT.clear();
		Constant.IMG_LEVEL_SELECTED.clear();
		Constant.IMG_CHALLENGE_ARROW.clear();
		Constant.IMG_CHALLENGE_BOX.clear();
		Constant.IMG_CHALLENGE_COIN.clear();
		Constant.IMG_HIGH_SCORE_COIN.clear();
		Constant.IMG_CHALLENGE_HEART.clear();
		Constant.IMG_SAVE_HEART.clear();
		Constant.IMG_CHALLENGE_TROPY.clear();
		Constant.IMG_GET_ALL_TROPY.clear();
		Constant.IMG_LOCK_ICON.clear();
		Constant.IMG_NEW_LEVEL_ICON.clear();
		Constant.SPLASH_IMAGE.clear();
	}

	/**
	 * Example: width 480 gives 120 px per animation frame and a 72 px swipe threshold. The
	 * paddings are scaled in place, so running this twice would scale them twice.
	 */
	private void portCalculations() {
		
		ANIMATION_MOVEMENT_SPEED = screenWidth / 4;
		MOVEMENT_THREASHHOLD = (screenWidth * 15) / 100;
		VERTICAL_PADDING = Util.getScaleValue(VERTICAL_PADDING, Constant.yScale);
		HORIZONTAL_PADDING = Util.getScaleValue(HORIZONTAL_PADDING, Constant.xScale);

	}

	/**
	 * Centres the grid: height 480, box height 100, padding 15 gives (480 - (300 + 30)) >> 1 = 75.
	 */
	private void calculateParameters() {
		TOP_START_Y = (screenHeight
				- (boxImage.getHeight() * MAX_ROWS + VERTICAL_PADDING
						* (MAX_ROWS - 1)) >> 1);
		LEFT_START_X = ((screenWidth - (boxImage.getWidth() * MAX_COLUMNS + HORIZONTAL_PADDING
				* (MAX_COLUMNS - 1))) >> 1);

		totalBoxes = MAX_COLUMNS * MAX_ROWS;

		max_screens = (MAX_CHALLANGES / totalBoxes);
		// The gap below the grid equals TOP_START_Y, and the dots are centred vertically inside
		// that gap.
		DOTS_Y_POSITION = (screenHeight - TOP_START_Y)
				+ ((TOP_START_Y - Constant.IMG_SELECTED_DOT.getHeight()) >> 1);
	}

	public void reset() {
		currentScreen = 0;
		diffX = 0;

		hasSwitchedScreen = false;
		isAnimating = false;
		isFromPointerPress = false;
	}

	public void paint(Canvas g, Paint paint) {
		if (currentScreen < 0 || currentScreen > max_screens) {
			reset();
		}
		// While offset, the current page is drawn shifted and the neighbour on the exposed side
		// fills the gap, if one exists.
		if (Math.abs(diffX) > 0) {
			if (diffX > 0) {
				paintGallaryBox(g, diffX, 0, currentScreen,paint);
				if (currentScreen > 0)
					paintGallaryBox(g, diffX - screenWidth, 0,
							currentScreen - 1,paint);
			} else {
				paintGallaryBox(g, diffX, 0, currentScreen,paint);
				if (currentScreen < max_screens)
					paintGallaryBox(g, diffX + screenWidth, 0,
							currentScreen + 1,paint);
			}

			// Animation advances one step per paint call, and only after the finger is lifted.
			if (pointerReleased) {
				isAnimating = true;
				if (!hasSwitchedScreen) {

					// Spring back: diffX 50 with speed 120 becomes -70, the sign flips, so the
					// offset is forced to 0 and the slide stops.
					int direction = diffX / Math.abs(diffX);

					if (diffX > 0) {
						diffX -= ANIMATION_MOVEMENT_SPEED;
					} else if (diffX < 0) {
						diffX += ANIMATION_MOVEMENT_SPEED;
					}
					if (diffX == 0 || direction != (diffX / Math.abs(diffX))) {
						isAnimating = false;
						diffX = 0;
					}
				} else {
					// Switch: diffX -100 at width 480 steps to -220, -340, -460, -580; once it
					// reaches 480 the page index moves by one and the offset resets.
					int direction = diffX / Math.abs(diffX);
					if (diffX < 0) {
						diffX -= ANIMATION_MOVEMENT_SPEED;
					} else {
						diffX += ANIMATION_MOVEMENT_SPEED;
					}
					if (Math.abs(diffX) >= screenWidth) {
						if (diffX < 0) {
							currentScreen++;
						} else {
							currentScreen--;
						}
						diffX = 0;
						isAnimating = false;
					}

				}

			}
		} else {
			paintGallaryBox(g, 0, 0, currentScreen,paint);
		}

		if (DRAW_DOTS) {
			drawDots(g);
		}
	}

	private void drawDots(Canvas g) {

		// Total width covers max_screens + 1 dots and max_screens gaps, so the row is centred
		// horizontally.
		int totalWidth = max_screens * unselectedDotImage.getWidth()
				+ (max_screens) * PADDING_OF_DOTS
				+ selectedDotImage.getWidth();
		int x = (screenWidth - totalWidth) >> 1;
		for (int j = 0; j <= max_screens; j++) {
			if (j == currentScreen) {
				g.drawBitmap(selectedDotImage, x, DOTS_Y_POSITION, null);
				x += selectedDotImage.getWidth() + PADDING_OF_DOTS;
			} else {
				g.drawBitmap(unselectedDotImage, x, DOTS_Y_POSITION, null);
				x += unselectedDotImage.getWidth() + PADDING_OF_DOTS;
			}
		}

	}

	private void paintGallaryBox(Canvas g, int horizontalTranslate,
			int verticalTranslate, int screenIndex, Paint paint) {
		int xPos = horizontalTranslate + LEFT_START_X;
		int yPos = verticalTranslate + TOP_START_Y;
		// Page n covers indexes 12n to 12n+11; the loop stops at 40, so the last page draws 4
		// boxes.
		int startIndex = totalBoxes * screenIndex;
		int endIndex = (screenIndex * totalBoxes) + totalBoxes;
		for (int startChallange = startIndex; startChallange < endIndex; startChallange++) {
			if (startChallange >= MAX_CHALLANGES)
				break;
			int challagenoOnPage = startChallange - startIndex;
			int ROW = challagenoOnPage / MAX_COLUMNS;
			int COLUM = challagenoOnPage % MAX_COLUMNS;
			int x = xPos + COLUM * (boxImage.getWidth() + HORIZONTAL_PADDING);
			int y = yPos + ROW * (boxImage.getHeight() + VERTICAL_PADDING);

			// Negative indexes are skipped so that a page before the first draws nothing.
			if(startChallange<0)
				continue;
			
			drawBox(g, x, y, startChallange, startChallange > MAX_UNLOCAKED_CHALLANGES, paint);
		}
	}

	private ImageLoadInfo[] outlineIcons = { Constant.IMG_CHALLENGE_COIN,
			Constant.IMG_CHALLENGE_HEART, Constant.IMG_CHALLENGE_TROPY };

	/**
	 * Unlocked boxes get a number, three outline icons overlaid by earned icons, and a new-level
	 * badge; other boxes get a centred lock and return nothing more.
	 */
	private void drawBox(Canvas g, int x, int y, int challengeIndex, boolean shouldDrawLock, Paint paint) {
		

		GraphicsUtil.drawBitmap(g, Constant.IMG_CHALLENGE_BOX.getImage(), x, y, 5);
		// Vertical offset of the icon row: half the new-level badge height plus one small-font
		// line below the box top.
		int startheight=(Constant.IMG_NEW_LEVEL_ICON.getHeight() >> 1)
		+ Constant.SMALLFONT.getFontHeight();
	
		if(challengeIndex<MAX_UNLOCAKED_CHALLANGES) {
			
			Constant.SMALLFONT.setColor(1);
			Constant.SMALLFONT.drawString(g, (challengeIndex + 1) + "", x
					+ Math.abs((Constant.IMG_CHALLENGE_BOX.getWidth()-Constant.SMALLFONT.getStringWidth((challengeIndex + 1) + "")) >> 1), y  + (Constant.IMG_NEW_LEVEL_ICON.getHeight() >> 1), 5, paint);
			
			if (challengeIndex == selectedIndex) {
				GraphicsUtil.drawBitmap(g, Constant.IMG_LEVEL_SELECTED.getImage(), x - (Constant.IMG_LEVEL_SELECTED.getWidth() - Constant.IMG_LEVEL_SELECTED.getWidth() >> 1), y - (Constant.IMG_CHALLENGE_BOX.getHeight() - Constant.IMG_CHALLENGE_BOX.getHeight() >> 1), 5);
			}

			// Centres three icons plus 3 px of gaps inside the box; the same start is recomputed
			// below so earned icons land exactly on their outlines.
			int startX = Math.abs(Constant.IMG_CHALLENGE_BOX.getWidth() - (outlineIcons[0].getWidth()*outlineIcons.length+ 3)) >> 1;
			for (int j = 0; j < outlineIcons.length; j++) {
				GraphicsUtil.drawBitmap(g, outlineIcons[j].getImage(), x+startX, y+startheight-1, 0);
				
				startX +=  outlineIcons[j].getWidth()+1;
			}
			
			 startX = Math.abs(Constant.IMG_CHALLENGE_BOX.getWidth() - (outlineIcons[0].getWidth()*outlineIcons.length+ 3)) >> 1;
			if (challengeIndex <= (MAX_UNLOCAKED_CHALLANGES-1)) {
				// Stored progress for this challenge; each flag true draws the filled coin, heart
				// or trophy into slot 0, 1 or 2.
				RmsDataStore rmsDataStore = (RmsDataStore) HorseEngine.rmsVector.elementAt((challengeIndex ));
				if(rmsDataStore.getTotalCoins()) {
					GraphicsUtil.drawBitmap(g, Constant.IMG_HIGH_SCORE_COIN.getImage(), x+startX, y+startheight-1, 0);
				}
				if(rmsDataStore.getTotalheart()) {
					GraphicsUtil.drawBitmap(g, Constant.IMG_SAVE_HEART.getImage(), x+startX+Constant.IMG_SAVE_HEART.getWidth()+1, y+startheight-1, 0);
				}
				if (rmsDataStore.getTotalTorpy()) {
					GraphicsUtil.drawBitmap(g, Constant.IMG_GET_ALL_TROPY.getImage(), startX+x+(Constant.IMG_SAVE_HEART.getWidth() << 1)+2, y+startheight-1, 0);
				}
			}

			// Either branch draws the badge only on box MAX_UNLOCAKED_CHALLANGES - 1, the last
			// unlocked one, straddling its top edge.
			if (MAX_UNLOCAKED_CHALLANGES == 1) {

				GraphicsUtil.drawBitmap(g, Constant.IMG_NEW_LEVEL_ICON.getImage(),
						(Math.abs(Constant.IMG_CHALLENGE_BOX.getWidth() - Constant.IMG_NEW_LEVEL_ICON
								.getWidth()) >> 1) + x, y
						- (Constant.IMG_NEW_LEVEL_ICON.getHeight() >> 1), 5);
			} else if (challengeIndex == MAX_UNLOCAKED_CHALLANGES - 1) {
				GraphicsUtil.drawBitmap(g, Constant.IMG_NEW_LEVEL_ICON.getImage(),
						(Math.abs(Constant.IMG_CHALLENGE_BOX.getWidth() - Constant.IMG_NEW_LEVEL_ICON
								.getWidth()) >> 1) + x, y
						- (Constant.IMG_NEW_LEVEL_ICON.getHeight() >> 1), 5);
			}
			return;
		}

		GraphicsUtil.drawBitmap(g, Constant.IMG_LOCK_ICON.getImage(),
				(Constant.IMG_CHALLENGE_BOX.getWidth() - Constant.IMG_LOCK_ICON.getWidth() >> 1) + x,
				(Constant.IMG_CHALLENGE_BOX.getHeight() - Constant.IMG_LOCK_ICON.getHeight() >> 1) + y, 0);
		if (challengeIndex == selectedIndex) {
			GraphicsUtil.drawBitmap(g, Constant.IMG_LEVEL_SELECTED.getImage(), x - (Constant.IMG_LEVEL_SELECTED.getWidth() - Constant.IMG_LEVEL_SELECTED.getWidth() >> 1), y - (Constant.IMG_CHALLENGE_BOX.getHeight() - Constant.IMG_CHALLENGE_BOX.getHeight() >> 1), 5);
		}

	}

	/**
	 * Score as a percentage of a per-level target: level 0 uses 20, levels 1-9 use 200, later
	 * levels 300; level 5 with score 150 gives 15000 / 200 = 75.
	 */
	public int getRatting(int level, int score) {
		int coin = 0;
		if (level == 0)
			coin = 20;
		else if (level < 10)
			coin = 200;
		else
			coin = 300;
		return (score * 100) / coin;
	}

	/**
	 * Callers set selectedIndex before this runs.
	 */
	private void itemSelected(int challengeIndex) {
		HorseCanvas.getInstance().chalengsMenu.levelSelected();

	}

	/**
	 * Same grid geometry as paintGallaryBox, without the drag offset, because taps are only tested
	 * at rest.
	 */
	private void checkSelectedBox(int px, int py) {
		int xPos = LEFT_START_X;
		int yPos = TOP_START_Y;

		int startIndex = totalBoxes * currentScreen;
		int endIndex = (currentScreen * totalBoxes) + totalBoxes;
		for (int startChallange = startIndex; startChallange < endIndex; startChallange++) {
			if (startChallange >= MAX_CHALLANGES)
				break;
			int challagenoOnPage = startChallange - startIndex;
			int ROW = challagenoOnPage / MAX_COLUMNS;
			int COLUM = challagenoOnPage % MAX_COLUMNS;
			int x = xPos + COLUM * (boxImage.getWidth() + HORIZONTAL_PADDING);
			int y = yPos + ROW * (boxImage.getHeight() + VERTICAL_PADDING);

			if (isInRect(x, y, boxImage.getWidth(), boxImage.getHeight(), px,
					py)) {
				selectedIndex = startChallange;
				itemSelected(startChallange);
				break;
			}
		}
	}

	/**
	 * Records the drag origin and highlights the pressed box immediately, before any drag or
	 * release.
	 */
	public void pointerPressed(int px, int py) {
		int xPos = LEFT_START_X;
		int yPos = TOP_START_Y;

		// A press during an animation is ignored, and so are its drag and release.
		isFromPointerPress = !isAnimating;
		if (isAnimating) {
			return;
		}
		pointerReleased = false;
		lastX = px;
		draggedX = px;
		diffX = 0;

		// A dot hit may change currentScreen first, so the box test below uses the new page.
		pointerPressedForDots(px, py);

		int startIndex = totalBoxes * currentScreen;
		int endIndex = (currentScreen * totalBoxes) + totalBoxes;
		for (int startChallange = startIndex; startChallange < endIndex; startChallange++) {
			if (startChallange >= MAX_CHALLANGES)
				break;
			int challagenoOnPage = startChallange - startIndex;
			int ROW = challagenoOnPage / MAX_COLUMNS;
			int COLUM = challagenoOnPage % MAX_COLUMNS;
			int x = xPos + COLUM * (boxImage.getWidth() + HORIZONTAL_PADDING);
			int y = yPos + ROW * (boxImage.getHeight() + VERTICAL_PADDING);

			if (isInRect(x, y, boxImage.getWidth(), boxImage.getHeight(),
					lastX, py)) {
				selectedIndex = startChallange;
				break;
			}
		}
	}

	public void pointerDragged(int px, int py) {
		if (!isFromPointerPress) {
			return;
		}
		if (isAnimating) {
			return;
		}

		draggedX = px;
		diffX = draggedX - lastX;
		// On the first page a rightward drag is capped at half the screen width, and the same cap
		// holds leftward on the last page.
		if (diffX > 0 && currentScreen == 0) {
			if (Math.abs(diffX) > (screenWidth >> 1)) {
				diffX = (screenWidth >> 1);
			}
		}
		// If Last Screen
		if (diffX < 0 && currentScreen >= max_screens) {
			if (Math.abs(diffX) > (screenWidth >> 1)) {
				diffX = -(screenWidth >> 1);
			}
		}

	}

	public void pointerReleased(int px, int py) {
		if (!isFromPointerPress) {
			return;
		}

		if (isAnimating) {
			return;
		}

		pointerReleased = true;
		lastX = 0;
		draggedX = 0;

		// Under 10 px of movement counts as a tap and selects the box under the release point.
		if (Math.abs(diffX) < 10) {
			checkSelectedBox(px, py);
		}
		// A swipe past the threshold switches pages only if a page exists in that direction;
		// otherwise the offset springs back.
		if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
			if ((currentScreen > 0 && diffX > 0)) {
				hasSwitchedScreen = true;
			} else if ((currentScreen < max_screens && diffX < 0)) {
				hasSwitchedScreen = true;
			} else {
				hasSwitchedScreen = false;
			}
		} else {
			hasSwitchedScreen = false;
		}
	}

	private void pointerPressedForDots(int px, int py) {
		int totalWidth = max_screens * unselectedDotImage.getWidth()
				+ (max_screens) * PADDING_OF_DOTS
				+ selectedDotImage.getWidth();
		int x = (screenWidth - totalWidth) >> 1;
		for (int j = 0; j <= max_screens; j++) {
			if (j == currentScreen) {
				// Each hit area is twice the selected dot's size, shifted up and left by half, so
				// taps near a dot still land.
				if (Util.isInRect(x - (selectedDotImage.getWidth() >> 1), DOTS_Y_POSITION - (selectedDotImage.getHeight() >> 1),selectedDotImage.getWidth() * 2, selectedDotImage.getHeight() * 2, px, py)) {
					currentScreen = j;
				}
				x += selectedDotImage.getWidth() + PADDING_OF_DOTS;
			} else {
				if (Util.isInRect(x - (selectedDotImage.getWidth() >> 1), DOTS_Y_POSITION - (selectedDotImage.getHeight() >> 1),selectedDotImage.getWidth() * 2, selectedDotImage.getHeight() * 2, px, py)) {
					if(currentScreen<j){
						// Jumping pages keeps the box position: index 5 on page 0 tapped to page 2
						// becomes 5 + 24 = 29, clamped to 39 going forward and 0 going back.
						if(selectedIndex+(j-currentScreen)*(MAX_COLUMNS * MAX_ROWS)<MAX_CHALLANGES){
							selectedIndex = selectedIndex+(j-currentScreen)*(MAX_COLUMNS * MAX_ROWS);
						}else{
							selectedIndex = MAX_CHALLANGES-1;
						}
						
					}else if(currentScreen>j){
						if(selectedIndex-(currentScreen-j)*(MAX_COLUMNS * MAX_ROWS)>0){
							selectedIndex = selectedIndex-(currentScreen-j)*(MAX_COLUMNS * MAX_ROWS);
						}else{
							selectedIndex = 0;
						}	
					}
					currentScreen = j;
				}
				x += unselectedDotImage.getWidth() + PADDING_OF_DOTS;
			}
		}

	}

	/**
	 * Edges are inclusive: a box 100 wide at x 10 accepts px from 10 through 110.
	 */
	public static boolean isInRect(int xPos, int yPos, int width, int height,
			int px, int py) {
		return (px >= xPos && px <= xPos + width && py >= yPos && py <= yPos
				+ height);
	}
}
