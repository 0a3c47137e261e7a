/*
 * Checks the leaderboard screen against a local LeaderBoardServer, started before each test and
 * stopped after it, with the leaderboard.url system property pointing the client at it. Tests seed
 * scores with server.submit, open a LeaderBoard for a given best, and wait for it to leave the
 * loading text. They then compare its rows or its error message, and taps at the bottom left check
 * that the back listener fires.
 */
package com.garlevel.leaderBoard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.garlevel.horsegame.GamePlayer.frames;
import static com.garlevel.horsegame.GamePlayer.tap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.garlevel.gtantra.GFont;
import com.garlevel.horsegame.HorseCanvas;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.horsegame.HorseMidlet;
import com.garlevel.leaderboardserver.LeaderBoardServer;
import com.garlevel.marketplace.webservices.WebServiceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderBoardTest {
	private LeaderBoardServer server;
	private boolean back;

	@Before
	public void startServer() throws Exception {
		// The server is given port 0, and the URL is built from the port it reports.
		server = new LeaderBoardServer(0);
		System.setProperty("leaderboard.url", "http://127.0.0.1:" + server.getPort() + "/leaderboard");
	}

	@After
	public void stopServer() {
		server.stop();
		// The property is cleared so the local URL does not carry over to other test classes in
		// the same JVM.
		System.clearProperty("leaderboard.url");
	}

	/** Opens the board for this best score and waits until it has loaded or failed. */
	private LeaderBoard open(int score) throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		GFont font = new GFont();
		LeaderBoard board = new LeaderBoard(activity, 800, 480, font, font, font,
				Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888), "AndroidHorseGame");
		board.setListener(() -> back = true);
		board.start(score);
		// The loop polls every 50 ms, for up to 10 s, while the message is still the loading text;
		// a null message or an error text ends the wait.
		for (int i = 0; i < 200 && "Loading...".equals(board.message); i++) {
			Thread.sleep(50);
		}
		board.paint(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
		return board;
	}

	private void tapBack(LeaderBoard board) {
		// A press and then a release at the bottom left, where the back key sits.
		board.pointerPressed(40, 450);
		board.pointerReleased(40, 450);
	}

	@Test
	public void showsSubmittedScoreAmongOthersBestFirstAndBackLeaves() throws Exception {
		server.submit("Ann", 900);
		server.submit("Bob", 100);
		LeaderBoard board = open(500);
		// A null message means the rows loaded, and this board's own score appears as Player,
		// ranked between the two seeded scores.
		assertNull(board.message);
		assertArrayEquals(new String[][] { { "1", "Ann", "900" }, { "2", "Player", "500" }, { "3", "Bob", "100" } },
				board.rows);
		tapBack(board);
		assertTrue(back);
	}

	@Test
	public void highScoreFromTheMenuPutsTheBestRunOnTheBoardAndBackReturns() throws Exception {
		server.submit("Ann", 900);
		// The best is set before the game starts, so the row at y 259 sends 500 when it opens
		// canvas state 9.
		HorseEngine.quickplayHighScore = 500;
		Robolectric.buildActivity(HorseMidlet.class).setup();
		frames(60);
		tap(400, 259);
		assertEquals(9, HorseCanvas.getInstance().getGamestate());
		String[][] rows = null;
		// The game sends its score in the background, so a board for score 0 is reopened every 50
		// ms until a second row shows.
		for (int i = 0; i < 40 && (rows == null || rows.length < 2); i++) {
			Thread.sleep(50);
			rows = open(0).rows;
		}
		assertEquals("[[1, Ann, 900], [2, Player, 500]]", Arrays.deepToString(rows));
		tap(60, 440);
		assertEquals(2, HorseCanvas.getInstance().getGamestate());
	}

	@Test
	public void newBestReplacesThePlayersRow() throws Exception {
		server.submit("Ann", 900);
		// The first open records Player at 500, and opening with 1200 replaces that row instead of
		// adding a second one.
		open(500);
		LeaderBoard board = open(1200);
		assertArrayEquals(new String[][] { { "1", "Player", "1200" }, { "2", "Ann", "900" } }, board.rows);
	}

	@Test
	public void aNameOutsideLatin1ReachesTheBoardIntact() throws Exception {
		// A name made of characters outside Latin-1.
		String name = "\u0418\u0432\u0430\u043d";
		// The score is submitted through the SOAP helper directly, in a UTF-8 envelope, and the
		// board read back must show the name unchanged.
		WebServiceHelper.invokeSoap("http://garlevel.com/leaderboard/SubmitScore",
				"<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+ "<soap:Body><SubmitScore xmlns=\"http://garlevel.com/leaderboard/\"><playerName>" + name
						+ "</playerName><score>700</score></SubmitScore></soap:Body></soap:Envelope>",
				System.getProperty("leaderboard.url"), WebServiceHelper.getClient(), null);
		assertArrayEquals(new String[][] { { "1", name, "700" } }, open(0).rows);
	}

	@Test
	public void serverDownSaysSoAndBackStillWorks() throws Exception {
		// With the server stopped before the board opens, the request fails: the board shows the
		// error text with no rows, and back still calls the listener.
		server.stop();
		LeaderBoard board = open(500);
		assertEquals("Error while connecting server.", board.message);
		assertEquals(0, board.rows.length);
		tapBack(board);
		assertTrue(back);
	}
}
