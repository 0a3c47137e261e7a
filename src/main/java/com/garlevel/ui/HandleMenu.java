/*
 * Draws a vertical text menu on an Android Canvas whose rows are either plain labels or two-state
 * toggles, with indexes choosing which of a toggle row's two strings is shown. reset() must run
 * before the first paint: it places the text off-screen and computes the static MAIN_MENU_START_Y
 * that both paint and handlePointerPressed lay rows out from. Each paint first advances the
 * slide-in through animationMenu, and taps are ignored until it ends. A tapped toggle row flips
 * its string and a sound setting, while any other row goes to the listener.
 */
package com.garlevel.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseMidlet;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public class HandleMenu extends CustomCanvas {
	
	/**
	 * The per-frame slide step is SCREEN_WIDTH / FILL_STEP, so a larger value gives smaller steps
	 * and a slower slide.
	 */
	public 	static final int   FILL_STEP               = Constant.GAME_SPEED >> 1;
	
	protected int  selectedIndex;
	protected int  animBoxX;
	protected int  animTextX;
	protected boolean animate = true;
	int noOfLineDisplay = 0;
	
	/**
	 * One entry per row, 0 or 1, picking which text of a two-string row is drawn; single-string
	 * rows stay at 0.
	 */
	protected 	int []			indexes;
	protected   String[][] 		elements;

	protected   GFont gfont;
	protected   int   textHeight;
	
	private static final String APP_ID ="YOUR_APP_ID" ;
	
	/**
	 * Static, so every HandleMenu shares the value set by the latest reset().
	 */
	private static int MAIN_MENU_START_Y;
	
		public HandleMenu(GFont pFont, String[][] elements, String lsk, String rsk, String title) {
		super( pFont, lsk, rsk, title );
		this.selectedIndex 		= 0;  
		this.indexes 		= new int[elements.length];
		this.elements 		= elements;
		this.gfont			= pFont;
		
	}
	
	
	
		public void reset() {
		// box starts off-screen to the left, text off-screen to the right
		this.animBoxX      = -( Constant.SCREEN_WIDTH +  FILL_STEP);
		this.animTextX     = Constant.SCREEN_WIDTH + FILL_STEP;
		 this.animate         = true;
		 
		 // Multiplication binds tighter than the shift, so this is twice the font height per row:
		 // 4 rows at height 20 give 160, and on an 800-high screen the block starts at 400 - 80 =
		 // 320.
		 this.textHeight = (Constant.GFONT.getFontHeight()) * elements.length << 1;
		 MAIN_MENU_START_Y = (Constant.SCREEN_HEIGHT >> 1)-(textHeight >> 1);
	}
	
	@Override
	protected void paint(Canvas canvas ,Paint mPaint ) {
		
		this.animationMenu(canvas,mPaint);          // slide-in animation of the menu
		
		
		int yPos		= MAIN_MENU_START_Y+Constant.GFONT.getFontHeight();

		 for(int i=0;i<elements.length;i++) { 
			 mPaint.setColor(0xffff0000);

			 if(selectedIndex == i ){
				 gfont.setColor(0);
				 
				 
			}else{
				gfont.setColor(1);

			}
			 String[] row = elements[i];
			if(row.length == 1){
				if(animate ){
					gfont.drawString(canvas, elements[i][0],animTextX, yPos,20,mPaint);
				}else{
					gfont.drawString(canvas, elements[i][0],(Constant.SCREEN_WIDTH>>1), yPos,20,mPaint);
				}
			}else if(row.length == 2){
				if(animate ){
					gfont.drawString(canvas, elements[i][indexes[i]], animTextX, yPos,20,mPaint);
				}else{
				gfont.drawString(canvas, elements[i][indexes[i]], (Constant.SCREEN_WIDTH>>1), yPos,20,mPaint);
				}
			}
		
			yPos +=gfont.getCharHeight('A') << 1;
		 }

			
		
			gfont.setColor(1);
		
		
	
		 
	}
	
	
	@Override
	public boolean handlePointerPressed(int  gx, int  gy) {
		// Rows are not at their final positions while sliding, so no hits are accepted yet.
		if(animate){
			return false;
		}
		
		int startY = MAIN_MENU_START_Y+Constant.GFONT.getFontHeight();
		if(!super.handlePointerPressed(gx, gy)){
			for(int i=0 ; i<elements.length; i++){
				// The hit box is the text width centred on the screen, from half an 'A' height
				// above the row to half an 'A' height below the text; with width 480 and text
				// width 100 it spans x 190 to 290.
				int x = (Constant.SCREEN_WIDTH - gfont.getStringWidth(elements[i][indexes[i]])) >> 1;
				int y      = startY - (gfont.getCharHeight('A') >> 1);
				int width  = gfont.getStringWidth(elements[i][indexes[i]]);
				int height = gfont.getStringHeight(elements[i][indexes[i]])+(gfont.getCharHeight('A') >> 1);
				 if(Util.isInRect(x, y, width, height, gx, gy)){
					selectedIndex = i;
					
					if(elements[i].length == 2){
						toggleMenu();
						

						// item 2 toggles sound, the other toggle item switches background music
						if(i==Constant.OPTION_SOUND)
							SoundManager.getInstance().soundSwitchToggle();
						else
							SoundManager.getInstance().bgSoundSwitchToggle();
						
					}else if(listener != null){
						listener.itemClicked(selectedIndex);
						selectedIndex = 0;
					}
					
				}
				
				startY +=gfont.getCharHeight('A') << 1;
			}
			 // True only if the game is still in the main-menu state after handling, so a press
			 // that led the listener to another state is reported as unhandled.
			 if(HorseCanvas.getInstance().getGamestate()==Constant.STATE_MAIN_MENU){

					return true;
				}
			}
		 return false;
		}

		@Override
		protected void keyPressed(int keyCode) {
			
		}
		protected void toggleMenu(){
			if(elements[selectedIndex].length == 2)
				indexes[selectedIndex]=1-indexes[selectedIndex];
		}
		
		public void pointerDragged(int gx, int gy) {
			
		}

		protected void pointerReleased(int gx, int gy) {
			
		}


		
		
		
		public void animationMenu(Canvas canvas, Paint mPaint){
			if(animate) {
				animBoxX  += (Constant.SCREEN_WIDTH / FILL_STEP);
				animTextX -= (Constant.SCREEN_WIDTH / FILL_STEP);
				
				
				// The limit is minus three eighths of the width minus FILL_STEP; with width 480
				// and FILL_STEP 10 the box starts at -490, steps by 48 and stops after 7 frames at
				// -154, past the -190 limit.
				if(animBoxX >= -(((Constant.SCREEN_WIDTH >> 3)+(FILL_STEP)+(Constant.SCREEN_WIDTH >> 2)))) {
					animate   = false;
				}
				
				
				
			}
		
		
		}
	
	
		public final boolean checkInternetConnection() {
			ConnectivityManager connec = (ConnectivityManager) HorseMidlet.getInstance()
					.getSystemService(
							Context.CONNECTIVITY_SERVICE);

			// A device without a mobile or Wi-Fi radio has no network info for it.
			NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
			NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

			// CONNECTING counts as online, so this can return true before a link is usable.
			if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING
					|| wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
				return true;

			} else {

				return false;
			}
		}
		public void displayToast(final String text) {
			// A Toast needs a Looper thread, so the call is posted through GameActivity.handler
			// rather than run on the caller's thread.
			GameActivity.handler.post(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(HorseMidlet.getInstance(), text, Toast.LENGTH_LONG).show();
					
				}
			});
		}

		public void setSoundIndex(boolean soundState) {
			
		}



}
