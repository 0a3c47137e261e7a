package com.garlevel.horsegame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.camera.Camera;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.ui.ChallengesMenu;
import com.garlevel.ui.Credits;
import com.garlevel.ui.CustomCanvas;
import com.garlevel.ui.HighScore;
import com.garlevel.ui.MainMenuScreen;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;


/**
 * The game's View and screen state machine. Once its size is known it ports the layout, makes the
 * fonts and the screens, and runs a loop on the UI thread that updates the current screen and
 * paints it into an off-screen buffer, which onDraw shows. States are Constant.STATE_*: 0 logo,
 * 1 splash, 2 main menu, 3 menu loading, 4 loading, 6 challenges, 7 game, 8 credits, 9 high score.
 */
public class HorseCanvas extends View implements Runnable {

	/** Time of one frame of the loop, in milliseconds. */
	public static final int FRAME_TIME = 40;
	private static final int LOGO_FRAMES = 10;
	private static final int SPLASH_FRAMES = 40;
	/** The main menu's HighScore row sends this state. */
	public static final int STATE_HIGH_SCORE = 9;

	private static HorseCanvas instance;
	/** port() scales in place and statics live as long as the process, so it runs once. */
	private static boolean ported;
	public static boolean isTouchScreen = true;
	/** Set while the High score screen waits for sign-in; HorseMidlet opens it afterwards. */
	public static boolean showLeaderBoard;

	public ChallengesMenu chalengsMenu;
	public Background bgGround;
	private MainMenuScreen mainMenu;
	private Credits credits;
	private HighScore highScore;
	private HorseEngine engine;

	private int gameState = -1;
	private int previousState;
	private int frameCounter;
	private boolean fromInGame;
	private boolean running;

	private Bitmap buffer;
	private Canvas bufferCanvas;
	private final Paint paint = new Paint();

	/** The images every screen draws and nothing else loads. */
	private static final ImageLoadInfo[] SCREEN_IMAGES = { Constant.IMAGE_PAUSE, Constant.IMAGE_ARROW,
			Constant.IMAGE_GUN, Constant.IMAGE_HEART_ICON, Constant.IMAGE_BLK_HEART_ICON,
			Constant.IMAGE_COIN_ICON, Constant.IMAGE_BLK_COIN_ICON, Constant.IMAGE_TROPHY_ICON,
			Constant.IMAGE_BLK_TROPHY_ICON, Constant.IMG_SAVE_HEART, Constant.IMG_MENU_ICON1,
			Constant.IMG_EXIT_BUTTON, Constant.IMG_HOME_ICON, Constant.IMG_REPLAY_ICON,
			Constant.IMG_NEXT_ICON, Constant.IMG_BACK_ICON, Constant.POP_UP_BOX, Constant.SPLASH_IMAGE,
			Constant.IMAGE_SHOOT_BUTTON, Constant.IMAGE_JUMP_BUTTON };

	public HorseCanvas(Context context) {
		super(context);
		instance = this;
		setFocusable(true);
	}

	public static HorseCanvas getInstance() {
		return instance;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w <= 0 || h <= 0) {
			return;
		}
		buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bufferCanvas = new Canvas(buffer);
		if (gameState == -1) {
			init(w, h);
			setGameState(Constant.STATE_LOGO);
			running = true;
			post(this);
		}
	}

	private void init(int w, int h) {
		if (!ported) {
			ported = true;
			Constant.SCREEN_WIDTH = w;
			Constant.SCREEN_HEIGHT = h;
			Resources.setResDirectory(w, h);
			Constant.port();
			Camera.portCameraSpeed();
		}
		Constant.GFONT = new GFont();
		Constant.SMALLFONT = new GFont(22);
		for (int i = 0; i < SCREEN_IMAGES.length; i++) {
			SCREEN_IMAGES[i].loadImage();
		}
		Constant.POP_X = (w - Constant.POP_UP_BOX.getWidth()) >> 1;
		Constant.POP_Y = (h - Constant.POP_UP_BOX.getHeight()) >> 1;
		HorseMidlet.getInstance().loadRMSData();
		bgGround = new Background();
		bgGround.init(0);
		// The main menu reads HorseEngine.getInstance(), so the engine is made first.
		engine = new HorseEngine(Constant.SMALLFONT, "Pause", null, null);
		mainMenu = new MainMenuScreen(Constant.GFONT, null, "Exit", "Horse Game");
		mainMenu.init();
		chalengsMenu = new ChallengesMenu("Back", "Play", "Challenges");
		credits = new Credits(Constant.GFONT, null, "Back", "Credits");
	}

	public int getGamestate() {
		return gameState;
	}

	public void setGameState(int state) {
		if (state == STATE_HIGH_SCORE) {
			// Without sign-in, sign-in is asked for first and HorseMidlet.onSignInSucceeded
			// opens the board afterwards.
			if (!HorseMidlet.getInstance().isSignedIn()) {
				showLeaderBoard = true;
				HorseMidlet.getInstance().beginUserInitiatedSignIn();
				return;
			}
			highScore = new HighScore(this, Constant.SMALLFONT, Constant.SMALLFONT, Constant.POP_UP_BOX.getImage());
			highScore.start(HorseEngine.quickplayHighScore);
		}
		previousState = gameState;
		gameState = state;
		frameCounter = 0;
		switch (state) {
		case Constant.STATE_MAIN_MENU:
			mainMenu.reset();
			mainMenu.setSoundIndex(!SoundManager.getInstance().isSoundOff());
			mainMenu.setBgSoundIndex(!SoundManager.getInstance().isBgSoundOff());
			// With music off this only marks the track as asked for, so Music on starts it.
			SoundManager.getInstance().playTitleTrack();
			break;
		case Constant.STATE_GAME_START:
			SoundManager.getInstance().stopTitleTrack();
			for (int i = 0; i < SCREEN_IMAGES.length; i++) {
				SCREEN_IMAGES[i].loadImage();
			}
			break;
		}
	}

	public ChallengesMenu getChalengsMenu() {
		return chalengsMenu;
	}

	public void setFromInGame(boolean fromInGame) {
		this.fromInGame = fromInGame;
	}

	/**
	 * The loop: one update and one paint a frame, then the buffer is shown.
	 */
	public void run() {
		if (!running) {
			return;
		}
		update();
		paintScreen(bufferCanvas);
		invalidate();
		postDelayed(this, FRAME_TIME);
	}

	private void update() {
		frameCounter++;
		switch (gameState) {
		case Constant.STATE_LOGO:
			if (frameCounter > LOGO_FRAMES) {
				setGameState(Constant.STATE_SPLASH);
			}
			break;
		case Constant.STATE_SPLASH:
			if (frameCounter > SPLASH_FRAMES) {
				setGameState(Constant.STATE_MAIN_MENU);
			}
			break;
		case Constant.STATE_MENU_LOADING:
			if (fromInGame) {
				fromInGame = false;
				SoundManager.getInstance().stopSound();
				bgGround.unload();
				bgGround.init(0);
				setGameState(Constant.STATE_MAIN_MENU);
			} else {
				startGame();
			}
			break;
		case Constant.STATE_LOADING:
			if (previousState == Constant.STATE_CHALLENGS) {
				startGame();
			} else {
				chalengsMenu.loadchallagesScreen();
				chalengsMenu.reset();
				setGameState(Constant.STATE_CHALLENGS);
			}
			break;
		case Constant.STATE_GAME_START:
			engine.update();
			break;
		}
	}

	private void startGame() {
		engine.setState(Constant.STATE_INGAME_LOADING);
		setGameState(Constant.STATE_GAME_START);
		engine.playBGSound();
	}

	private void paintScreen(Canvas canvas) {
		switch (gameState) {
		case Constant.STATE_LOGO:
			paint.setColor(0xFF000000);
			GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
			Constant.GFONT.setColor(0);
			Constant.GFONT.drawString(canvas, "Horse Game", Constant.SCREEN_WIDTH >> 1,
					Constant.SCREEN_HEIGHT >> 1, 20, paint);
			break;
		case Constant.STATE_SPLASH:
			paint.setColor(0xFF000000);
			GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
			GraphicsUtil.drawBitmap(canvas, Constant.SPLASH_IMAGE.getImage(),
					(Constant.SCREEN_WIDTH - Constant.SPLASH_IMAGE.getWidth()) >> 1,
					(Constant.SCREEN_HEIGHT - Constant.SPLASH_IMAGE.getHeight()) >> 1, 0);
			break;
		case Constant.STATE_MAIN_MENU:
		case Constant.STATE_MENU_LOADING:
		case Constant.STATE_LOADING:
			bgGround.paint(canvas, paint);
			if (gameState == Constant.STATE_MAIN_MENU) {
				Constant.GFONT.setColor(1);
				Constant.GFONT.drawString(canvas, mainMenu.title, Constant.SCREEN_WIDTH >> 1,
						Constant.GFONT.getFontHeight() >> 1, 20, paint);
				mainMenu.paintUi(canvas, paint);
			} else {
				Constant.SMALLFONT.setColor(1);
				Constant.SMALLFONT.drawString(canvas, "Loading...", Constant.SCREEN_WIDTH >> 1,
						Constant.SCREEN_HEIGHT >> 1, 20, paint);
			}
			break;
		case Constant.STATE_CHALLENGS:
			bgGround.paint(canvas, paint);
			chalengsMenu.paintUi(canvas, paint);
			break;
		case Constant.STATE_GAME_START:
			engine.paintUi(canvas, paint);
			break;
		case Constant.STATE_CREDITS:
			bgGround.paint(canvas, paint);
			credits.paintUi(canvas, paint);
			break;
		case STATE_HIGH_SCORE:
			highScore.paint(canvas, paint);
			break;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (buffer != null) {
			canvas.drawBitmap(buffer, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(x, y);
			break;
		}
		return true;
	}

	private void pointerPressed(int x, int y) {
		CustomCanvas screen = currentScreen();
		if (screen != null) {
			screen.handlePointerPressed(x, y);
		} else if (gameState == STATE_HIGH_SCORE) {
			highScore.pointerPressed(x, y);
		}
	}

	private void pointerDragged(int x, int y) {
		if (gameState == Constant.STATE_CHALLENGS) {
			chalengsMenu.pointerDragged(x, y);
		} else if (gameState == Constant.STATE_GAME_START) {
			engine.pointerDragged(x, y);
		} else if (gameState == Constant.STATE_CREDITS) {
			credits.handleCreditPointerDragged(x, y);
		} else if (gameState == STATE_HIGH_SCORE) {
			highScore.pointerDragged(x, y);
		}
	}

	private void pointerReleased(int x, int y) {
		if (gameState == Constant.STATE_CHALLENGS) {
			chalengsMenu.pointerReleased(x, y);
		} else if (gameState == Constant.STATE_GAME_START) {
			engine.pointerReleased(x, y);
		} else if (gameState == STATE_HIGH_SCORE) {
			highScore.pointerReleased(x, y);
		}
	}

	private CustomCanvas currentScreen() {
		switch (gameState) {
		case Constant.STATE_MAIN_MENU:
			return mainMenu;
		case Constant.STATE_CHALLENGS:
			return chalengsMenu;
		case Constant.STATE_GAME_START:
			return engine;
		case Constant.STATE_CREDITS:
			return credits;
		}
		return null;
	}

	/**
	 * The activity was hidden: the current screen pauses.
	 */
	public void hideNotify() {
		CustomCanvas screen = currentScreen();
		if (screen != null) {
			screen.hideNotify();
		}
		if (gameState == Constant.STATE_MAIN_MENU) {
			SoundManager.getInstance().stopTitleTrack();
		}
	}

	/**
	 * The activity is shown again.
	 */
	public void showNotify() {
		if (gameState == Constant.STATE_GAME_START) {
			engine.showNotify();
		} else if (gameState == Constant.STATE_MAIN_MENU) {
			SoundManager.getInstance().playTitleTrack();
		}
	}

	/**
	 * Bitmap of an image in the assets, or null when it can't be read.
	 */
	public Bitmap loadImage(String name) {
		ImageLoadInfo image = new ImageLoadInfo(name, (byte) 0);
		image.loadImage();
		return image.getImage();
	}

	public void submitHighScore(int score) {
		// The board this also loads is shown only when High score is opened.
		new HighScore(this, Constant.SMALLFONT, Constant.SMALLFONT, Constant.POP_UP_BOX.getImage()).start(score);
	}

	public void showLeaderBoard() {
		setGameState(STATE_HIGH_SCORE);
	}

	/**
	 * Asks whether to rate the game, which opens its store page, or to exit.
	 */
	public void rateUsAndExit() {
		new AlertDialog.Builder(getContext()).setMessage("Enjoying this game? Rate us!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						openStorePage();
					}
				}).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						running = false;
						HorseMidlet.getInstance().destroyApp(true);
					}
				}).show();
	}

	private void openStorePage() {
		try {
			getContext().startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getContext().getPackageName())));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by the engine's Next key: goes on into the next level.
	 */
	public void DisplayRateus() {
		engine.setState(Constant.STATE_INGAME_LOADING);
	}
}
