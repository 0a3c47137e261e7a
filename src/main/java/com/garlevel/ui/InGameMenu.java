/*
 * A HandleMenu variant that centres its rows inside a caller-given box over a striped panel
 * sliding in from the left. It declares its own indexes, gfont and listener, which hide the
 * parent's, so these overrides keep toggle state and the current row apart from the parent's
 * selectedIndex. drawInGameMenu records each row's drawn position in setXY, and
 * handlePointerPressed hit-tests those positions, so rows must be drawn before taps can hit them.
 * Taps and the soft key share one toggle-or-select rule; currentIndex is static and shared by all
 * instances.
 */
package com.garlevel.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapter.InGameMenuListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.Constant;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class InGameMenu extends HandleMenu{
	
	/**
	 * Height minus a half and a quarter: on an 800-high screen the panel starts at 200 and, being
	 * half the height tall, ends at 600.
	 */
	private final int gameOverStartY = Constant.SCREEN_HEIGHT - (Constant.SCREEN_HEIGHT>>1) - (Constant.SCREEN_HEIGHT>>2);
	private int strXPos;
	private int strYPos;
	/**
	 * Half the font height of the most recently constructed menu, used both as the row gap and to
	 * widen hit boxes.
	 */
	private static int STRING_PADDING;
	public static int currentIndex; 
	public InGameMenuListener listener;
	private int[] indexes; 
	private GFont gfont = Constant.GFONT;
	private String[][] menuString;
	private int[][] setXY;
	
	
	public InGameMenu(GFont pFont ,String menuString[][], String lsk, String rsk, String title) {
		super(pFont, menuString , lsk, rsk, title );
		this.menuString =  menuString;
		STRING_PADDING= pFont.getFontHeight()/2;
	    indexes = new int[this.menuString.length];
		  
		currentIndex      =  0;
		setXY				= new int[this.menuString.length][this.menuString.length];
	}

	@Override
	public void init() {
		
		
	}
	
	/**
	 * Draws the menu entries centred inside the given box and stores their positions for touch handling.
	 */
	public void drawInGameMenu(Canvas g,int inMenuX, int inMenuStartY, int inMenuWidth,int inMenuHeight, Paint mPaint){
		// Centres the block of n rows of 'A' height plus n-1 gaps; with 3 rows, height 20 and
		// padding 10 the block is 80, so in a 200-high box the first row starts 60 below the top.
		strYPos = inMenuStartY + (( inMenuHeight - (gfont.getCharHeight('A')*menuString.length
						+(STRING_PADDING*(menuString.length-1)))) >> 1);

		for(int i=0; i<this.menuString.length; i++) {
			strXPos = inMenuX + (( inMenuWidth - gfont.getStringWidth(menuString[i][0]))>>1);
			if(i == currentIndex) {				
				gfont.setColor(1);		   
			}else {
				gfont.setColor(0);
			}

			String[] row = this.menuString[i];
			if(row.length == 1){
				gfont.drawString(g, menuString[i][0], strXPos, strYPos, 5, mPaint);
			}
			if(row.length == 2){
				gfont.drawString(g, menuString[i][indexes[i]], strXPos, strYPos, 5, mPaint);
			}
			// Column 0 holds x and column 1 y, read back by handlePointerPressed.
			setXY[i][0] = strXPos;
			setXY[i][1] = strYPos;
			strYPos += gfont.getCharHeight('A')+STRING_PADDING;
		}
		
		gfont.setColor(0);
	}
	
	public void setListenerInGameMenu(InGameMenuListener pListener){
		listener  = pListener;
	}

	@Override
	public void toggleMenu() {
		if(this.menuString[currentIndex].length==2)
			indexes[currentIndex]=1-indexes[currentIndex];
	}

	@Override
	public boolean handlePointerPressed(int gx, int gy) {
		for(int i=0 ; i<menuString.length; i++){
			// The box reaches half a padding above and below the text, 5 pixels each way when
			// padding is 10.
			if(Util.isInRect(setXY[i][0], setXY[i][1]-((STRING_PADDING)/2),
					gfont.getStringWidth(menuString[i][indexes[i]]), gfont.getCharHeight('A')+((STRING_PADDING/2)<<1), gx, gy)) {
				currentIndex = i;
				
				if(this.menuString[currentIndex].length==2){
					toggleMenu();
					if(i==Constant.INGAME_MENU_SOUND)
						SoundManager.getInstance().soundSwitchToggle();
					else if(i==Constant.INGAME_MENU_BGSOUND)
						SoundManager.getInstance().bgSoundSwitchToggle();
				}else{
					if(listener != null){
						listener.listenInGameMenu(i);
						currentIndex = 0;
					}
				}

				return true;
			}
		}
		return false;
	}
	@Override
	public void animationMenu(Canvas canvas, Paint mPaint){
		
		drawDeshBox(canvas,  animBoxX, gameOverStartY, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT -  (Constant.SCREEN_HEIGHT>>1), mPaint);

		if(animate ) {

			animBoxX += (Constant.SCREEN_WIDTH / FILL_STEP);
			animTextX -= (Constant.SCREEN_WIDTH / FILL_STEP);
			
			
			
			// The step is fixed, so the box can stop past 0: from -490 with step 48 it halts at 38
			// after 11 frames.
			if(animBoxX >= 0) {
				
				animate   = false;
			}
			
			}	
	
	
	}
	
	public void listenSoftKeys(int key) {
			
		// Only soft key 1 acts: it toggles or selects the current row. As with a tap, row 2
		// switches sound and row 3 background music.
		if(key == Constant.RSK_VALUE) {
		if(this.menuString[currentIndex].length == 2){
			toggleMenu();
			if(currentIndex==Constant.INGAME_MENU_SOUND)
				SoundManager.getInstance().soundSwitchToggle();
			else if(currentIndex==Constant.INGAME_MENU_BGSOUND)
				SoundManager.getInstance().bgSoundSwitchToggle();
		}else{
			if(listener != null){

			listener.listenInGameMenu(currentIndex);
			currentIndex = 0;
			
		}
		}
	} 
		
		
		
	}
	
	
	// draws the menu background as horizontal lines, white at the top and bottom edges
	public void drawDeshBox (Canvas mCanvas, int x, int y, int width, int height, Paint mPaint) {	

		// Draws every second line. The bottom white edge only appears when height is even, because
		// index must land exactly on y + height.
		for (int index = y; index <= y + height; index += 2) {

			if(index == y) {
				mPaint.setColor(0xffffffff);
				
				mCanvas.drawLine(x ,index ,x + width,index,mPaint);

			}else if(index == y + height) {
				
				mPaint.setColor(0xffffffff);


				mCanvas.drawLine(x,index,x + width,index,mPaint);
			}else {
				// Lines fall only on every second offset, leaving one-pixel gaps between them.
				mPaint.setColor(0xff000000);
				
				mCanvas.drawLine(x,index,x + width,index,mPaint);
			}
			
			
			
		}
	}

	public void keyPress(int keyCode) {
		
	}
}
