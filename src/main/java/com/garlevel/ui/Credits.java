/*
 * Credits screen that shows a fixed block of text in a scrollable box with the title centred above
 * it. Presses the base class does not take go to the box, and drags reach it through
 * handleCreditPointerDragged. The right soft key, a press on its area, or item 1 returns to the
 * main menu.
 */
package com.garlevel.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapter.GameEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.util.ScrollableBox;
import com.garlevel.util.Util;

public class Credits extends CustomCanvas implements GameEventListener {

	private String title;
	private ScrollableBox scrollableBox;
	private int _x, _y;
	public static int MENU_PADDING_Y;
	
	public Credits(GFont menuGFont,String leftString, String rightString, String title) {
		super(menuGFont,leftString, rightString, title);
		this.title = title;
		
		// The box is half the screen wide and the screen height less four font heights tall.
		scrollableBox = new ScrollableBox("Amazing Cowboy\nVersion 1.3~ 2012\nExample Studio\n\nINFO www.studio.example\ninfo@studio.example\n\nPROGRAMMER\nDeveloper One \n\nART DIRECTOR\nArtist One\n\nGAME DESIGNER\nDesigner One\n\nSOUND DESIGN\nAudio Vendor\n\nQUALITY ASSUR.\nTester One\n\nC.T.O\nTech Lead One", 
				Constant.SMALLFONT, Constant.SCREEN_WIDTH>>1, Constant.SCREEN_HEIGHT - (Constant.GFONT.getFontHeight()<<2),Constant.IMAGE_ARROW.getImage(),20);
		// Two font heights of space between the title line and the box.
		MENU_PADDING_Y = Constant.GFONT.getFontHeight() << 1;
		setListener(this);
	}

	@Override
	public void itemClicked(int itemIndex) {
		if(itemIndex == 1)
			HorseCanvas.getInstance().setGameState(Constant.STATE_MAIN_MENU);
	}

	@Override
	protected void paint(Canvas c, Paint paint) {
		
		// Starting a half-width box at a quarter of the screen width centres it horizontally.
		_x = Constant.SCREEN_WIDTH>>2;
		_y =Constant.GFONT.getFontHeight()>>1;
		scrollableBox.paint(c, _x, _y+MENU_PADDING_Y, paint);
		Constant.GFONT.setColor(0);
		Constant.GFONT.drawString(c, title, Constant.SCREEN_WIDTH>>1, _y, 20, paint);
	}

	public void handleCreditPointerDragged(int px, int py) {
		scrollableBox.pointerDragged(px, py);
	}

	@Override
	public boolean handlePointerPressed(int px, int py) {
		// Presses the base class ignores scroll the box and are reported as handled. Otherwise the
		// right soft key area, which extends leftward from RSK_X, leads back to the main menu.
		if(super.handlePointerPressed(px, py) == false) {
			scrollableBox.pointerPressed(px, py);
			return true;
		}
		else {
			if (Util.isInRect(Constant.RSK_X - rskWidth, Constant.SOFT_KEY_Y, rskWidth, rskHeight, px, py)) {
				HorseCanvas.getInstance().setGameState(Constant.STATE_MAIN_MENU);
			}
		}
		
		return false;
	}
		
	
	@Override
	protected void keyPressed(int keyCode) {

	}

	@Override
	public void listenSoftKeys(int key) {
		if(key == Constant.RSK_VALUE)
			HorseCanvas.getInstance().setGameState(Constant.STATE_MAIN_MENU);
	}

	@Override
	public void listenMenu(int menuIndex) {
		
	}

}
