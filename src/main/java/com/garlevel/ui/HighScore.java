/*
 * Wraps a LeaderBoard sized to the screen and drawn with the given fonts and background, passing
 * the start score, painting and every pointer event straight through to it. It registers itself as
 * the leaderboard's listener, so leaving the leaderboard puts the game back in the main-menu
 * state.
 */
package com.garlevel.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseMidlet;
import com.garlevel.leaderBoard.LeaderBoard;
import com.garlevel.leaderBoard.LeaderBoardListener;

public class HighScore implements LeaderBoardListener {

    LeaderBoard leaderBoard;

    public HighScore(HorseCanvas horseCanvas, GFont font, GFont smallFont, Bitmap background) {
        leaderBoard = new LeaderBoard(HorseMidlet.getInstance(), Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, Constant.GFONT, font, smallFont, background, "AndroidAmazingCowboy");
        leaderBoard.setListener(this);

    }

    public void start(int score) {
        leaderBoard.start(score);
    }

    public void paint(Canvas g, Paint mPaint) {
        // Only the Canvas is handed on; mPaint is not passed to the leaderboard.
        leaderBoard.paint(g);
    }

    public void pointerDragged(int gx, int gy) {
        leaderBoard.pointerDragged(gx, gy);
    }

    public void pointerPressed(int gx, int gy) {
        leaderBoard.pointerPressed(gx, gy);
    }

    public void pointerReleased(int gx, int gy) {
        leaderBoard.pointerReleased(gx, gy);
    }

    @Override
    public void onBackFromLeaderBoard() {
        // Reached through the listener registered in the constructor; changing the shared game
        // state ends the high-score screen.
        HorseCanvas.getInstance().setGameState(Constant.STATE_MAIN_MENU);
    }

}
