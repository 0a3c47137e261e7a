package com.garlevel.leaderBoard;

import java.io.InputStream;
import java.util.Properties;

import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Node;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.ads.AdsConstants;
import com.garlevel.gtantra.GFont;
import com.garlevel.marketplace.webservices.WebServiceHelper;

/**
 * Leaderboard screen. start(score) submits the score and loads the board on its own thread, by
 * SOAP 1.1 calls (WebServiceHelper) whose answers are read with XmlUtil. Each request body is
 * &lt;Method xmlns="http://garlevel.com/leaderboard/"&gt; with appId, appKey, leaderBoardId and
 * gameName, plus playerName and score for SubmitScore. SubmitScore answers
 * SubmitScoreResponse/SubmitScoreResult (the player's rank); GetLeaderBoard answers
 * GetLeaderBoardResponse/GetLeaderBoardResult/Entry elements (Rank, Name, Score), best first.
 * The server address ("url") and the player's name ("player") come from the asset
 * leaderboard.properties; the system property leaderboard.url overrides the address.
 */
public class LeaderBoard {

	private static final String NS = "http://garlevel.com/leaderboard/";

	private Activity activity;
	private int width;
	private int height;
	private GFont titleFont;
	private GFont font;
	private GFont smallFont;
	private Bitmap background;
	private String gameName;
	private LeaderBoardListener listener;
	private Paint paint = new Paint();
	private Paint buttonPaint = new Paint();

	/**
	 * "Loading..." or the failure, drawn instead of the board; null once the board is loaded.
	 */
	volatile String message;

	/**
	 * The board as the server gives it, best first: rank, name, score.
	 */
	volatile String[][] rows = new String[0][];

	private volatile String player;

	/**
	 * Bottom-left, a fifth of the screen wide.
	 */
	private Rect back;
	private int scrollY;
	private int pressX;
	private int pressY;
	private int lastY;

	public LeaderBoard(Activity activity, int width, int height, GFont titleFont, GFont font, GFont smallFont, Bitmap background, String gameName) {
		this.activity = activity;
		this.width = width;
		this.height = height;
		this.titleFont = titleFont;
		this.font = font;
		this.smallFont = smallFont;
		this.background = background;
		this.gameName = gameName;
		back = new Rect(10, height - height / 8 - 10, 10 + width / 5, height - 10);
		buttonPaint.setColor(0xff3e6ea8);
	}

	public void setListener(LeaderBoardListener listener) {
		this.listener = listener;
	}

	/**
	 * A score of 0 or less (no Quick Play run yet) is not submitted; the board is loaded anyway.
	 */
	public void start(final int score) {
		message = "Loading...";
		rows = new String[0][];
		scrollY = 0;
		new Thread() {
			public void run() {
				load(score);
			}
		}.start();
	}

	private void load(int score) {
		try {
			Properties settings = new Properties();
			InputStream in = activity.getAssets().open("leaderboard.properties");
			settings.load(in);
			in.close();
			String url = System.getProperty("leaderboard.url", settings.getProperty("url"));
			player = settings.getProperty("player", "Player");
			if (score > 0) {
				XmlUtil.getNodeText(call(url, "SubmitScore", "<playerName>" + escape(player)
						+ "</playerName><score>" + score + "</score>"), "SubmitScoreResponse/SubmitScoreResult");
			}
			Node[] entries = XmlUtil.selectNodes(call(url, "GetLeaderBoard", ""),
					"GetLeaderBoardResponse/GetLeaderBoardResult/Entry");
			String[][] board = new String[entries.length][];
			for (int i = 0; i < entries.length; i++) {
				board[i] = new String[] { XmlUtil.getNodeText(entries[i], "Rank"),
						XmlUtil.getNodeText(entries[i], "Name"), XmlUtil.getNodeText(entries[i], "Score") };
			}
			rows = board;
			message = board.length == 0 ? "No scores yet" : null;
		} catch (Exception e) {
			message = e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}

	/**
	 * Posts one SOAP request and gives the answer's soap:Body.
	 */
	private Node call(String url, String method, String params) throws Exception {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<" + method + " xmlns=\"" + NS + "\"><appId>" + AdsConstants.LEADER_BOARD_APP_ID
				+ "</appId><appKey>" + escape(AdsConstants.LEADER_BOARD_APP_KEY) + "</appKey><leaderBoardId>"
				+ AdsConstants.LEADER_BOARD_ID + "</leaderBoardId><gameName>" + escape(gameName) + "</gameName>"
				+ params + "</" + method + "></soap:Body></soap:Envelope>";
		DefaultHttpClient client = WebServiceHelper.getClient();
		try {
			Node body = XmlUtil.getSoapBodyNode(WebServiceHelper.invokeSoap(NS + method, xml, url, client, null));
			if (body == null) {
				throw new Exception("Invalid responce from server.");
			}
			return body;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private int rowHeight() {
		return Math.max(font.getFontHeight() * 3 / 2, 1);
	}

	private int listTop() {
		return height / 6;
	}

	private int maxScroll() {
		return Math.max(0, rows.length * rowHeight() - (back.top - 10 - listTop()));
	}

	/**
	 * Title, then the message or the rows (the player's own in colour 1), then Back.
	 */
	public void paint(Canvas canvas) {
		if (background != null) {
			canvas.drawBitmap(background, null, new Rect(0, 0, width, height), null);
		}
		titleFont.setColor(0);
		titleFont.drawString(canvas, "Leader Board", width >> 1, height / 24, 20, paint);
		String text = message;
		if (text != null) {
			font.setColor(0);
			font.drawString(canvas, text, width >> 1, height >> 1, 20, paint);
		} else {
			String[][] board = rows;
			int rowH = rowHeight();
			canvas.save();
			canvas.clipRect(0, listTop(), width, back.top - 10);
			for (int i = 0; i < board.length; i++) {
				int y = listTop() + i * rowH - scrollY;
				if (y + rowH < listTop() || y > back.top) {
					continue;
				}
				font.setColor(board[i][1].equals(player) ? 1 : 0);
				font.drawString(canvas, board[i][0] + ".", width / 4, y, 6, paint);
				font.drawString(canvas, board[i][1], width * 3 / 10, y, 0, paint);
				font.drawString(canvas, board[i][2], width * 3 / 4, y, 6, paint);
			}
			canvas.restore();
		}
		canvas.drawRect(back, buttonPaint);
		smallFont.setColor(0);
		smallFont.drawString(canvas, "Back", back.centerX(), back.centerY() - (smallFont.getFontHeight() >> 1), 20, paint);
	}

	public void pointerPressed(int x, int y) {
		pressX = x;
		pressY = y;
		lastY = y;
	}

	/**
	 * Dragging up shows later rows, no further than the last row.
	 */
	public void pointerDragged(int x, int y) {
		scrollY = Math.max(0, Math.min(scrollY + lastY - y, maxScroll()));
		lastY = y;
	}

	/**
	 * Back when both the press and the release fall on the button.
	 */
	public void pointerReleased(int x, int y) {
		if (back.contains(pressX, pressY) && back.contains(x, y) && listener != null) {
			listener.onBackFromLeaderBoard();
		}
	}
}
