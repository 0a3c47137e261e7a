package com.garlevel.leaderBoard;

/**
 * Told when the player leaves the leaderboard screen with its Back button.
 */
public interface LeaderBoardListener {
	void onBackFromLeaderBoard();
}
