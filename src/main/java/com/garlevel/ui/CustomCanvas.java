/*
 * Base class for game screens, where subclasses draw their content and react to keys while this
 * class draws the left and right soft keys over that content and hit-tests touches on them. The
 * lsk and rsk labels pick which icon is drawn and which touch area applies. A null label means
 * that key is neither drawn nor touchable. init must run before drawing or touch handling, since
 * both read the soft-key positions it stores in Constant. Touches that hit a key are forwarded to
 * the listener given through setListener.
 */
package com.garlevel.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adapter.GameEventListener;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Util;

public abstract class CustomCanvas {
    
    public static int rskWidth, rskHeight;
    public String lsk, rsk, title;
    public GFont gfont;
    public int gameState;
    public GameEventListener listener;
    
    /**
     * Either soft-key label may be null, which hides that key and disables its touch area.
     */
    public CustomCanvas(GFont _gfont, String _softkeyLeft, String _softkeyRight, String _title) {
        gfont = _gfont;
        lsk = _softkeyLeft;
        title = _title;
        rsk = _softkeyRight;
    }

    public void init(){
        Constant.LSK_X = Constant.PADDING;
        // Right-aligns the right key with a half-padding margin: screen width 480, padding 20 and
        // icon width 64 give 480 - 10 - 64 = 406.
        Constant.RSK_X = Constant.SCREEN_WIDTH - (Constant.PADDING >> 1) - Constant.IMG_MENU_ICON1.getWidth();
        // Places both keys half a padding above the bottom edge: height 800, icon height 64 and
        // padding 20 give 800 - (64 + 10) = 726.
        Constant.SOFT_KEY_Y= Constant.SCREEN_HEIGHT-  (Constant.IMG_MENU_ICON1.getHeight() + (Constant.PADDING >> 1));
    }
    
    protected abstract void keyPressed(int keyaction);

    
    protected abstract void paint(Canvas canvas, Paint paint);

    /**
     * Subclass content is painted first so the soft keys land on top of it. The small font colour
     * is set here and reset inside paintSoftKey.
     */
    public final void paintUi(Canvas canvas, Paint paint) {
        Constant.SMALLFONT.setColor(1);
        paint(canvas, paint);
        paintSoftKey(canvas, paint);
    }

    public void paintSoftKey(Canvas canvas, Paint paint) {
        
        Constant.SMALLFONT.setColor(0);
        if (lsk != null) {

            // A Pause key ignores LSK_X and SOFT_KEY_Y and is drawn at the fixed top-left offset
            // (2, 1).
            if(Util.equalsIgnoreCase(lsk, "Pause")){
                // game is already paused, so the pause button is hidden
                if(HorseEngine.getState()  !=  Constant.STATE_GAME_PAUSE){
                    GraphicsUtil.drawBitmap(canvas, Constant.IMG_MENU_ICON1.getImage(), 2, 1, 0);
                    
                    // Centers the pause glyph in the menu icon at the same offset: icon width 64
                    // and glyph width 32 give (32 >> 1) + 2 = 18.
                    GraphicsUtil.drawBitmap(canvas, Constant.IMAGE_PAUSE.getImage(), ((Constant.IMG_MENU_ICON1.getWidth() - Constant.IMAGE_PAUSE.getWidth()) >> 1) + 2,
                      ((Constant.IMG_MENU_ICON1.getHeight() - Constant.IMAGE_PAUSE.getHeight()) >> 1) + 1, 0);
                }
               
            }else {
                // Back and Home get a centred glyph, but any other label shows only the empty menu
                // icon.
                GraphicsUtil.drawBitmap(canvas, Constant.IMG_MENU_ICON1.getImage(), Constant.LSK_X, Constant.SOFT_KEY_Y, 0);
                if(Util.equalsIgnoreCase(lsk, "Back")){
                    GraphicsUtil.drawBitmap(canvas, Constant.IMG_BACK_ICON.getImage(), Constant.LSK_X + ((Constant.IMG_MENU_ICON1.getWidth() - Constant.IMG_BACK_ICON.getWidth()) >> 1),
                            Constant.SOFT_KEY_Y + ((Constant.IMG_MENU_ICON1.getHeight() - Constant.IMG_BACK_ICON.getHeight()) >> 1), 0);
                }else if(Util.equalsIgnoreCase(lsk, "Home")){
                    GraphicsUtil.drawBitmap(canvas, Constant.IMG_HOME_ICON.getImage(), Constant.LSK_X + ((Constant.IMG_MENU_ICON1.getWidth() - Constant.IMG_HOME_ICON.getWidth()) >> 1),
                            Constant.SOFT_KEY_Y + ((Constant.IMG_MENU_ICON1.getHeight() - Constant.IMG_HOME_ICON.getHeight()) >> 1), 0);
                }
            }
        }

        if (rsk != null) {
            GraphicsUtil.drawBitmap(canvas, Constant.IMG_MENU_ICON1.getImage(), Constant.RSK_X, Constant.SOFT_KEY_Y, 0);
            if(Util.equalsIgnoreCase(rsk, "Retry")){
                GraphicsUtil.drawBitmap(canvas, Constant.IMG_REPLAY_ICON.getImage(), Constant.RSK_X + ((Constant.IMG_MENU_ICON1.getWidth() - Constant.IMG_REPLAY_ICON.getWidth()) >> 1),
                        Constant.SOFT_KEY_Y + ((Constant.IMG_MENU_ICON1.getHeight() - Constant.IMG_REPLAY_ICON.getHeight()) >> 1), 0);
            }else if(Util.equalsIgnoreCase(rsk, "Next")){
                GraphicsUtil.drawBitmap(canvas, Constant.IMG_NEXT_ICON.getImage(), Constant.RSK_X + ((Constant.IMG_MENU_ICON1.getWidth() - Constant.IMG_NEXT_ICON.getWidth()) >> 1),
                        Constant.SOFT_KEY_Y + ((Constant.IMG_MENU_ICON1.getHeight() - Constant.IMG_NEXT_ICON.getHeight()) >> 1), 0);
            }
            else {
                // Right labels other than Retry and Next are drawn as text near the right edge,
                // with anchor value 6 passed to the font.
                Constant.SMALLFONT.drawString(canvas, rsk, Constant.SCREEN_WIDTH - 2, Constant.SOFT_KEY_Y, 6, paint);
            }
        }
        
    }

    
    public void update() {
    }

    public void unload() {
    }

    public void hideNotify() {
    }
    
    public int getSoftKeyHeight() {
        // Height 800 with a font height of 20 gives 800 - 22 = 778.
        return (Constant.SCREEN_HEIGHT - (Constant.SMALLFONT.getFontHeight() + 2));
    }

    public int getWidth() {
        return HorseCanvas.getInstance().getWidth();
    }

    public int getHeight() {
        return HorseCanvas.getInstance().getHeight();
    }

    /**
     * Returns true only when a soft key was hit and a listener exists, so the caller can handle
     * the touch itself otherwise.
     */
    public boolean handlePointerPressed(int x, int y) {
        if (lsk != null) {
          if(Util.equalsIgnoreCase(lsk, "Pause")){
                // The Pause touch box starts at the origin and is 1.25 times the icon size, so a
                // 64-pixel icon gives an 80 by 80 area.
                if(Util.equalsIgnoreCase(lsk, "Pause")
                        && Util.isInRect(0, 0, Constant.IMG_MENU_ICON1.getWidth() + (Constant.IMG_MENU_ICON1.getWidth() >> 2),
                                Constant.IMG_MENU_ICON1.getHeight() + (Constant.IMG_MENU_ICON1.getHeight() >> 2), x, y)) {

                    if (listener != null) {
                        // An ad is requested before the pause event is forwarded.
                        GameActivity.apponAds.loadAd(1);
                        listener.listenSoftKeys(Constant.LSK_VALUE);
                        
                        return true;
                    }                    
                }          
            } else if (Util.isInRect(0, Constant.SOFT_KEY_Y, Constant.IMG_MENU_ICON1.getWidth() + (Constant.IMG_MENU_ICON1.getWidth() >> 1),
                    Constant.IMG_MENU_ICON1.getHeight() + (Constant.PADDING), x, y)) {

                if (listener != null) {
                    listener.listenSoftKeys(Constant.LSK_VALUE);
                    
                    return true;
                }
            }
        }

        if (rsk != null) {
            if(Util.equalsIgnoreCase(rsk, "Exit")){
                // Exit is hit-tested against the exit button image flush with the bottom-right
                // corner, not the menu icon.
                if (Util.isInRect(Constant.SCREEN_WIDTH - (Constant.IMG_EXIT_BUTTON.getWidth()), Constant.SCREEN_HEIGHT - (Constant.IMG_EXIT_BUTTON.getHeight()),
                         Constant.IMG_EXIT_BUTTON.getWidth(), Constant.IMG_EXIT_BUTTON.getHeight(), x, y)) {

                    if (listener != null) {
                        listener.listenSoftKeys(Constant.RSK_VALUE);
                        
                        return true;
                    }
                    
                }                 
            } else if (Util.isInRect(Constant.SCREEN_WIDTH - (Constant.IMG_MENU_ICON1.getWidth() + (Constant.IMG_MENU_ICON1.getWidth() >> 1)), Constant.SOFT_KEY_Y, Constant.IMG_MENU_ICON1.getWidth() + (Constant.IMG_MENU_ICON1.getWidth() >> 1),
                    Constant.IMG_MENU_ICON1.getHeight() + Constant.PADDING, x, y)) {

                if (listener != null) {
                    listener.listenSoftKeys(Constant.RSK_VALUE);
                    
                    return true;
                }                
            }
        }
        
        return false;
    }

    public void handlePointerDragged(int x , int y) {
    }
    public void callKeyPress(int key , int Action) {
    }
    
    public void setListener(GameEventListener listener) {
        this.listener = listener;
    }
    
}
