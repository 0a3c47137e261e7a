/*
 * Keeps the game's shared tuning values, sprite and frame ids, state and menu codes, image
 * descriptors and screen layout as static fields, and adapts the size- and speed-related ones to
 * the running device. The mutable fields start with values laid out for a 320x240 master screen.
 * port() must run after SCREEN_WIDTH, SCREEN_HEIGHT and Resources.resDirectory are set, because it
 * derives percentages from them and then overwrites positions, jump heights and speeds in place.
 * Each rewrite scales the field's current value, so a second call would scale the already-scaled
 * values again.
 */
package com.garlevel.horsegame;

import android.graphics.Bitmap;

import com.garlevel.ads.Analytics;
import com.garlevel.camera.Camera;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.RunnerManager;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * Holds only static members; nothing here is instance state, and all mutable fields are shared
 * process-wide.
 */
public class Constant {

    /**
     * Shape, frame and custom ids are fixed numbers that port() never changes, unlike the
     * positions and speeds further down.
     */
    public static final int CONST_BISON_ID = 11;
    public static final int CONST_ROLLING_STONE_ID = 10;
    public static final int CONST_ARROW_FRAME = 16;
    public static final int CONST_GUN_ID = 252;

    public static final int CONST_BULLET_FRAME = 24;
    public static final int CONST_EXPLOSION_FRAME = 25;
    public static final int CONST_HERO_JUMP_FRAME = 5;

    public static final int CONST_HORSERUN0_FRAME = 4;
    public static final int CONST_HORSE_DOWN_FRAME = 30;
    public static final int CONST_HERO_RIDE_FRAME = 1;
    public static final int CONST_HERO_FALLDOWN_FRAME = 7;

    public static final int CONST_HORSEJUMP_START_FRAME = 11;
    public static final int CONST_HORSEJUMP_UP_FRAME = 12;
    public static final int CONST_HORSEJUMP_DOWN_FRAME = 13;

    /**
     * DOWN, UP and FIRE continue the numbering of LEFT (0) and RIGHT (1) declared below, so the
     * five direction and action codes are distinct values from 0 to 4.
     */
    public static final int DOWN = 2;

    public static final int UP = 3;
    public static final int FIRE = 4;

    public static final int HORSEMEN_SHAPE_ID = 22;
    public static final int SPEED = 12;
    public static final int HEIGHTED_STATIC_BARRIER_SHAPE_ID = 18;
    public static final int HEIGHTED_STATIC_BARRIER_ID = 12;

    public static final int CONST_HEART_ID = 488;
    public static final int CONST_SHIELD_ID = 487;
    public static final int CONST_COIN_ID = 16;
    public static final int CONST_TROPY_ID = 514;

    public static final int CONST_HRS_SHIELD_FRAME = 38;
    public static final int CONST_HERO_SHIELD_FRAME = 39;
    public static final int CONST_HEIGHTED_BARRIER_FRAME = 13;
    public static final int CONST_STAR_COLECT_ANIM_FRAME = 22;

    /**
     * Credits text laid out with \n line breaks, and a blank line between sections, for multi-line
     * drawing.
     */
    public static final String CREDIT_STR = "Amazing Cowboy\nVersion 1.3"  + "~ 2012\n" + "Sample Studio Inc."
            + "\n\n" + "INFO www.studio.example\n" + "info@studio.example" + "\n\n" + "PROGRAMMER\n" + "Jordan Smith "
            + "\n\n" + "ART DIRECTOR\n" + "Casey Brown" + "\n\n" + "GAME DESIGNER\n" + "Morgan Lee"
            + "\n\n" + "SOUND DESIGN\n" + "Example Audio Co." + "\n\n" + "QUALITY ASSUR.\n" + "Taylor Green"
            + "\n\n" + "C.T.O\n" + "Riley Stone";

    public static int CAMERA_LOCK_IS_ON_PLATFORM = 0;

    /**
     * Both fonts are null here and are not assigned anywhere in this class.
     */
    public static GFont GFONT;
    public static GFont SMALLFONT;
    /**
     * Master-screen padding that port() rescales with the runner percentage rather than the
     * screen-height percentage.
     */
    public static int PADDING = 10;

    public static final String HELP_STR = "1. Press Left side of screen or Press Left key to move car left. \n\n"
            + " 2.  Press Right side of screen or Press Right key to move car right. \n\n"
            + " 3.  Press NOS icon or Press Fire\\Center key to apply NOS.";

    /**
     * A single Camera created when the class loads and shared through this final field.
     */
    public static final Camera camera = new Camera();

    /**
     * The soft-key X positions are mutable, while LSK_VALUE and RSK_VALUE are fixed codes 0 and 1.
     */
    public static int LSK_X = 1;
    public static final int LSK_VALUE = 0;
    public static int RSK_X = 0;
    public static final int RSK_VALUE = 1;
    public static int SOFT_KEY_Y;

    public static int POP_X;
    public static int POP_Y;

    public static int SCREEN_HEIGHT;
    public static int SCREEN_WIDTH;

    /**
     * Percentage by which the screen width exceeds the master width, computed in port(); negative
     * on screens narrower than 320.
     */
    public static int xScale;

    public static int yScale;
    /**
     * Percentage chosen by port() from the resource directory name instead of the real height; it
     * stays 0 when the directory matches none of the names tested.
     */
    static int runnerYScale;

    /**
     * Master speed values; port() scales GAME_SPEED and MAX_GAME_SPEED with xScale and derives the
     * layer speeds from the change in GAME_SPEED.
     */
    public static int GAME_SPEED = 10;
    public static int MAX_GAME_SPEED = 16;
    /**
     * Layer speeds are negative, and each keeps its ratio to GAME_SPEED after port() runs.
     */
    public static int SKY_LAYER_SPEED = -8;

    public static int HILLS1_LAYER_SPEED = -6;
    public static int HILLS0_LAYER_SPEED = -4;
    public static int BULLET_SPEED = 15;
    public static int SPEAR_SPEED = 20;
    public static int HORSEMEN_SPEED = 2;

    public static final int[] BG_USED_SHAPES = { 0, 1, 2, 25, 40, 24, 37 };
    public static int END_SHAPE_ID = 35;

    public static String CHALLANGE_RMS_NAME = "CHALLENGS_INFO";

    /**
     * Master-screen positions, heights and speeds, all overwritten by port(); the values read
     * before port() runs are these master values.
     */
    public static int HILL0_Y_POS = 140;
    public static int HILL1_Y_POS = 70;
    public static int PLATFORM_Y = 200;
    public static int HORSE_Y_POS = 210;
    public static int HORSE_JUMP_POS = 205;
    public static int HERO_JUMP_POS = 190;
    public static int HORSE_X_POS = 30;
    public static int HORSE_JUMP_SPEED = 70;
    public static int HORSE_JUMP_HEIGHT = 70;
    public static int HERO_JUMP_SPEED1 = 70;
    public static int HERO_JUMP_SPEED2 = 100;
    public static int HERO_JUMP_HEIGHT1 = 20;

    public static int HERO_JUMP_HEIGHT2 = 100;
    public static int HERO_JUMP_HEIGHT4 = 80;
    public static int HERO_JUMP_HEIGHT3 = 40;
    public static int UPY = 6;
    public static int BISON_UPDATE_SPEED = 7;
    public static int ROLLINGSTONE_UPDATE_SPEED = 8;
    public static int EGLE_UPDATE_SPEED = 3;
    public static int SPEAR_PROJECTION_HEIGHT = 60;
    public static int SPEAR_MOTION_SPEED = 90;
    public static int SPEAR_MOTION_SPEED1 = 130;

    /**
     * Each descriptor pairs an asset file name with a byte flag; the background layers and
     * POP_UP_BOX pass 3, while the icons and buttons pass 0.
     */
    public static final ImageLoadInfo BGIMAGE_SKY = new ImageLoadInfo("sky.jpg", (byte) 3);
    public static final ImageLoadInfo BGIMAGE_HILLS_1 = new ImageLoadInfo("bg_1.png", (byte) 3);
    public static final ImageLoadInfo BGIMAGE_HILLS_0 = new ImageLoadInfo("bg_2.png", (byte) 3);

    public static final ImageLoadInfo BGIMAGE_SKY1 = new ImageLoadInfo("sky1.jpg", (byte) 3);
    public static final ImageLoadInfo BGIMAGE_HILLS_11 = new ImageLoadInfo("bg_11.png", (byte) 3);
    public static final ImageLoadInfo BGIMAGE_HILLS_01 = new ImageLoadInfo("bg_22.png", (byte) 3);

    public static final ImageLoadInfo IMAGE_PAUSE = new ImageLoadInfo("pause_button.png",
            (byte) 0);
    public static final ImageLoadInfo IMAGE_ARROW = new ImageLoadInfo("arrow_01.png", (byte) 0);
    public static final ImageLoadInfo IMAGE_GUN = new ImageLoadInfo("gun.png", (byte) 0);

    public static final ImageLoadInfo IMAGE_HEART_ICON = new ImageLoadInfo("heart_lo.png", (byte) 0);
    public static final ImageLoadInfo IMAGE_BLK_HEART_ICON = new ImageLoadInfo("heart_lo_b.png",
            (byte) 0);

    public static final ImageLoadInfo IMAGE_COIN_ICON = new ImageLoadInfo("coin_lo.png", (byte) 0);
    public static final ImageLoadInfo IMAGE_BLK_COIN_ICON = new ImageLoadInfo("coin_lo_b.png",
            (byte) 0);

    public static final ImageLoadInfo IMAGE_TROPHY_ICON = new ImageLoadInfo("torphy_lo.png", (byte) 0);
    public static final ImageLoadInfo IMAGE_BLK_TROPHY_ICON = new ImageLoadInfo("torphy_lo_b.png",
            (byte) 0);

    public static final ImageLoadInfo IMG_LEVEL_SELECTED = new ImageLoadInfo("selection.png",
            (byte) 0);
    /**
     * Points at the same file as IMAGE_ARROW, through a separate descriptor.
     */
    public static final ImageLoadInfo IMG_CHALLENGE_ARROW = new ImageLoadInfo("arrow_01.png",
            (byte) 0);
    public static final ImageLoadInfo IMG_CHALLENGE_BOX = new ImageLoadInfo("ch_wood.png", (byte) 0);
    public static final ImageLoadInfo IMG_CHALLENGE_COIN = new ImageLoadInfo("coin_b.png", (byte) 0);

    public static final ImageLoadInfo IMG_HIGH_SCORE_COIN = new ImageLoadInfo("coin_c.png", (byte) 0);
    public static final ImageLoadInfo IMG_CHALLENGE_HEART = new ImageLoadInfo("heart_b.png", (byte) 0);

    public static final ImageLoadInfo IMG_SAVE_HEART = new ImageLoadInfo("heart_c.png", (byte) 0);

    public static final ImageLoadInfo IMG_CHALLENGE_TROPY = new ImageLoadInfo("trophy_b.png", (byte) 0);
    public static final ImageLoadInfo IMG_GET_ALL_TROPY = new ImageLoadInfo("trophy_c.png", (byte) 0);

    public static final ImageLoadInfo IMG_LOCK_ICON = new ImageLoadInfo("lock.png", (byte) 0);
    public static final ImageLoadInfo IMG_NEW_LEVEL_ICON = new ImageLoadInfo("new.png", (byte) 0);

    public static final ImageLoadInfo IMG_SELECTED_DOT = new ImageLoadInfo("selecteddot.png",
            (byte) 0);
    public static final ImageLoadInfo IMG_UNSELECTED_DOT = new ImageLoadInfo("unselecteddot.png",
            (byte) 0);

    public static final ImageLoadInfo IMG_MENU_BUTTON1 = new ImageLoadInfo("menu_button_1.png",
            (byte) 0);
    public static final ImageLoadInfo IMG_MENU_BUTTON1_SELECTION = new ImageLoadInfo("menu_button_2.png",
            (byte) 0);

    public static final ImageLoadInfo IMG_MENU_ICON1 = new ImageLoadInfo("button-icon1.png", (byte) 0);
    public static final ImageLoadInfo IMG_MENU_ICON1_SELECTION = new ImageLoadInfo("button-icon2.png",
            (byte) 0);
    public static final ImageLoadInfo IMG_GIFT_BOX = new ImageLoadInfo("giftbox1.png", (byte) 0);
    public static final ImageLoadInfo IMG_GIFT_BOX_SELECTION = new ImageLoadInfo("giftbox2.png", (byte) 0);

    public static final ImageLoadInfo IMG_EXIT_BUTTON = new ImageLoadInfo("i_exit.png", (byte) 0);
    public static final ImageLoadInfo IMG_FACEBOOOK_ICON = new ImageLoadInfo("i_facebook.png", (byte) 0);
    public static final ImageLoadInfo IMG_HIGHSCORE_ICON = new ImageLoadInfo("i_lb.png", (byte) 0);
    public static final ImageLoadInfo IMG_MUSIC_ON = new ImageLoadInfo("i_music.png", (byte) 0);
    public static final ImageLoadInfo IMG_MUSIC_OFF = new ImageLoadInfo("i_music_off.png", (byte) 0);
    public static final ImageLoadInfo IMG_SOUND_ON = new ImageLoadInfo("i_sound.png", (byte) 0);
    public static final ImageLoadInfo IMG_SOUND_OFF = new ImageLoadInfo("i_soundoff.png", (byte) 0);

    public static final ImageLoadInfo IMG_HOME_ICON = new ImageLoadInfo("i_home.png", (byte) 0);
    public static final ImageLoadInfo IMG_REPLAY_ICON = new ImageLoadInfo("i_replay.png", (byte) 0);
    public static final ImageLoadInfo IMG_NEXT_ICON = new ImageLoadInfo("i_next.png", (byte) 0);

    public static final ImageLoadInfo IMG_BACK_ICON = new ImageLoadInfo("i_back.png", (byte) 0);
    public static final ImageLoadInfo POP_UP_BOX = new ImageLoadInfo("popupshot.png", (byte) 3);
    /**
     * Holds a Bitmap rather than a load descriptor and is null until assigned outside this class.
     */
    public static Bitmap LOGO_IMAGE = null;

    public static final ImageLoadInfo SPLASH_IMAGE = new ImageLoadInfo("splash.png", (byte) 0);

    public static final ImageLoadInfo IMAGE_SHOOT_BUTTON = new ImageLoadInfo("shoot_button.png",
            (byte) 0);
    public static final ImageLoadInfo IMAGE_JUMP_BUTTON = new ImageLoadInfo("up_button.png", (byte) 0);

    public static final int MAX_LEVELS = 40;

    /**
     * Several state constants share one value (STATE_GAME_PLAY, STATE_HORSE_JUMP_UP,
     * STATE_HERO_RIDE and STATE_LOGO are all 0), so each group only identifies a state when
     * compared with the variable it belongs to, never across groups.
     */
    public static final int STATE_GAME_PLAY = 0;
    public static final int STATE_HORSE_JUMP_UP = 0;

    public static final int STATE_HERO_RIDE = 0;

    public static final int STATE_HORSE_RUNNING = 1;

    public static final int STATE_HERO_JUMP = 1;

    public static final int STATE_HORSE_COLLIDE = 2;

    public static final int STATE_HORSE_FALL_DOWN = 3;

    public static final int STATE_HERO_JUMP_END = 2;

    public static final int STATE_HERO_COLLIDE = 3;

    public static final int STATE_HORSE_LIFE_OVER = 4;

    public static final int STATE_HERO_FALL_DOWN = 4;

    public static final int STATE_GAME_OVER = 4;

    public static final int STATE_HORSE_DIE = 5;

    public static final int STATE_INGAME_HELP = 5;
    public static final int STATE_CHALLENG_LOADING = 5;
    public static final int STATE_ONLY_HERO_JUMP = 5;
    public static final int STATE_GAME_COMPLETE = 6;
    public static final int STATE_CHALLENGS = 6;
    public static final int STATE_HERO_DIE = 6;
    public static final int STATE_GAME_START = 7;
    public static final int STATE_CREDITS = 8;
    public static final int STATE_EXIT = 9;
    public static final int STATE_HIGHSCORE = 10;
    public static final int STATE_LOGO = 0;
    public static final int STATE_SPLASH = 1;
    public static final int STATE_MAIN_MENU = 2;

    public static final int STATE_MENU_LOADING = 3;
    public static final int STATE_LOADING = 4;

    /**
     * STATE_INGAME_LOADING, STATE_GAME_WON and STATE_GAME_PAUSE also reuse 1 to 3, which collide
     * with STATE_SPLASH, STATE_MAIN_MENU and STATE_MENU_LOADING.
     */
    public static final int STATE_INGAME_LOADING = 1;
    public static final int STATE_GAME_WON = 2;

    public static final int STATE_GAME_PAUSE = 3;

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * Option codes are row indexes into MENU_STR, e.g. OPTION_SOUND = 2 selects {"Sound: On",
     * "Sound: Off"}.
     */
    public static final int OPTION_PLAY = 0;
    public static final int OPTION_CHALENGS = 1;
    public static final int OPTION_SOUND = 2;
    public static final int OPTION_BG_MUSIC = 3;
    public static final int OPTION_HIGHSCORE = 4;
    public static final int OPTION_CREDITS = 5;

    /**
     * In-game menu codes are row indexes into INGAME_MENU_STR in the same way, e.g.
     * INGAME_MENU_MAIN_MENU = 4 selects {"Main Menu"}.
     */
    public static final int INGAME_MENU_RESUME = 0;
    public static final int INGAME_MENU_RESTART = 1;
    public static final int INGAME_MENU_SOUND = 2;
    public static final int INGAME_MENU_BGSOUND = 3;
    public static final int INGAME_MENU_MAIN_MENU = 4;

    /**
     * Rows with two strings hold the on and off labels of a toggle; single-string rows are plain
     * actions.
     */
    public static final String[][] MENU_STR = { { "Quick Play" }, { "Challenges" }, { "Sound: On", "Sound: Off" },
            { "Music: On", "Music: Off" }, { "HighScore" }, { "Credits" } };

    public static final String[][] INGAME_MENU_STR = { { "Resume" }, { "Restart" }, { "Sound On", "Sound Off" },
            { "Music: On", "Music: Off" }, { "Main Menu" } };

    /**
     * Created when the class loads, so the instance exists before port() or any other code touches
     * it.
     */
    public static GTantra MAYATANTRA = new GTantra();

    public static final ImageLoadInfo DAILY_CARD = null;

    /**
     * Base dimensions that xScale, yScale and runnerYScale are measured against; changing them
     * changes every scaled value.
     */
    public static int MASTER_VERSION_WIDTH = 320;
    public static int MASTER_VERSION_HEIGHT = 240;

    public static final int CONST_GUN_FRAME = 33;
    public static final int GUN = 11;
    public static final int TRPOHY = 4;
    public static final int HEART = 13;
    public static final int EGLE = 21;
    public static final int COIN = 27;
    public static final int PATCH_CUST_ID = 25;

    public static final int EGLE_CUST_ID = 14;
    public static final int HORSEMEN_CUST_ID = 15;
    public static final int ARROWTHRO_CUST_ID = 13;
    public static final int HEIGHTED_HURDLE_CUST_ID = 160;
    public static final int STONE_GROUP_CUST_ID = 86;
    public static final int SHIELD = 10;

    /**
     * Converts the master-screen layout to the current device in a fixed order: screen percentages
     * first, then the runner percentage, then positions, then speeds chosen by resource directory,
     * and last the values that depend on the rescaled GAME_SPEED.
     */
    public static void port() {
        // Reports the raw screen size to Analytics before any scaling happens.
        Analytics.getInstance().logScreenSize(SCREEN_WIDTH, SCREEN_HEIGHT);

        // unscaled game speed, used to scale the layer speeds
        int gameSpeed = Constant.GAME_SPEED;

        // Integer percentage growth over the master width, e.g. an 800-wide screen gives (800 -
        // 320) * 100 / 320 = 150, and a 320-wide screen gives 0.
        Constant.xScale = (Constant.SCREEN_WIDTH - MASTER_VERSION_WIDTH) * 100 / MASTER_VERSION_WIDTH;

        // Same for height, e.g. 480 high gives (480 - 240) * 100 / 240 = 100; a screen shorter
        // than 240 gives a negative percentage.
        Constant.yScale = (Constant.SCREEN_HEIGHT - MASTER_VERSION_HEIGHT) * 100 / MASTER_VERSION_HEIGHT;

        // "xhres" and "xlarges" use fixed percentages of 300 and 500, while the other directories
        // compute a percentage from a nominal height.
        if (Util.equalsIgnoreCase(Resources.resDirectory, "xhres")) {
            runnerYScale = 300;
        } else if (Util.equalsIgnoreCase(Resources.resDirectory, "xlarges")) {
            runnerYScale = 500;
        } else if (Util.equalsIgnoreCase(Resources.resDirectory, "xres")) {

            // Nominal height 720 gives (720 - 240) * 100 / 240 = 200.
            runnerYScale = (720 - MASTER_VERSION_HEIGHT) * 100 / MASTER_VERSION_HEIGHT;

        } else if (Util.equalsIgnoreCase(Resources.resDirectory, "lres")) {

            // Nominal height 240 gives 0, so the "lres" runner values equal the master values.
            runnerYScale = (240 - MASTER_VERSION_HEIGHT) * 100 / MASTER_VERSION_HEIGHT;
        }
        // These two checks are separate ifs rather than part of the chain above; the directory
        // names differ, so at most one branch assigns runnerYScale.
        if (Util.equalsIgnoreCase(Resources.resDirectory, "mres")) {
            // Nominal height 320 gives 80 * 100 / 240 = 33.33, truncated to 33 by integer
            // division.
            runnerYScale = (320 - MASTER_VERSION_HEIGHT) * 100 / MASTER_VERSION_HEIGHT;
        }

        if (Util.equalsIgnoreCase(Resources.resDirectory, "hres")) {
            // Nominal height 480 gives 240 * 100 / 240 = 100.
            runnerYScale = (480 - MASTER_VERSION_HEIGHT) * 100 / MASTER_VERSION_HEIGHT;
        }

        // Vertical runner positions use runnerYScale, so they follow the asset set in use rather
        // than the exact screen height.
        Constant.PLATFORM_Y = Util.getScaleValue(PLATFORM_Y, runnerYScale);
        // RunnerManager is given the same percentage so its runner coordinates line up with
        // PLATFORM_Y and the horse and hero positions scaled here.
        RunnerManager.setPortPercent(runnerYScale);
        Constant.HORSE_Y_POS = Util.getScaleValue(HORSE_Y_POS, runnerYScale);
        // UPY and the hill rows use the measured screen percentage yScale, and the horse's X uses
        // xScale, unlike the runner-based values around them.
        Constant.UPY = Util.getScaleValue(UPY, yScale);
        Constant.HORSE_X_POS = Util.getScaleValue(HORSE_X_POS, xScale);
        Constant.HILL0_Y_POS = Util.getScaleValue(HILL0_Y_POS, yScale);
        Constant.HILL1_Y_POS = Util.getScaleValue(HILL1_Y_POS, yScale);
        Constant.PADDING = Util.getScaleValue(PADDING, runnerYScale);

        Constant.HERO_JUMP_HEIGHT1 = Util.getScaleValue(HERO_JUMP_HEIGHT1, runnerYScale);
        Constant.HERO_JUMP_HEIGHT4 = Util.getScaleValue(HERO_JUMP_HEIGHT4, runnerYScale);
        Constant.HERO_JUMP_HEIGHT2 = Util.getScaleValue(HERO_JUMP_HEIGHT2, runnerYScale);

        Constant.HORSE_JUMP_POS = Util.getScaleValue(HORSE_JUMP_POS, runnerYScale);
        Constant.HERO_JUMP_POS = Util.getScaleValue(HERO_JUMP_POS, runnerYScale);
        Constant.HERO_JUMP_HEIGHT3 = Util.getScaleValue(HERO_JUMP_HEIGHT3, runnerYScale);
        Constant.HORSE_JUMP_HEIGHT = Util.getScaleValue(HORSE_JUMP_HEIGHT, runnerYScale);

        // Jump and update speeds come from a fixed table for the larger asset sets; "xhres" and
        // "xres" end up equal, since 260 / 2 = 130 and 310 / 2 = 155.
        if (Util.equalsIgnoreCase(Resources.resDirectory, "xhres")) {
            Constant.HORSE_JUMP_SPEED = 260 / 2;
            Constant.HERO_JUMP_SPEED1 = 260 / 2;
            Constant.HERO_JUMP_SPEED2 = 310 / 2;

            Constant.BISON_UPDATE_SPEED = 40 / 2;
            Constant.ROLLINGSTONE_UPDATE_SPEED = 40 / 2;
            Constant.EGLE_UPDATE_SPEED = 10 / 2;
            Constant.BULLET_SPEED = 70 / 2;

        } else if (Util.equalsIgnoreCase(Resources.resDirectory, "xlarges")) {
            Constant.HORSE_JUMP_SPEED = 260;
            Constant.HERO_JUMP_SPEED1 = 260;
            Constant.HERO_JUMP_SPEED2 = 310;

            Constant.BISON_UPDATE_SPEED = 40;
            Constant.ROLLINGSTONE_UPDATE_SPEED = 40;
            Constant.EGLE_UPDATE_SPEED = 10;
            Constant.BULLET_SPEED = 70;

        } else if (Util.equalsIgnoreCase(Resources.resDirectory, "xres")) {
            Constant.HORSE_JUMP_SPEED = 130;
            Constant.HERO_JUMP_SPEED1 = 130;
            Constant.HERO_JUMP_SPEED2 = 155;

            Constant.BISON_UPDATE_SPEED = 40 / 2;
            Constant.ROLLINGSTONE_UPDATE_SPEED = 40 / 2;
            Constant.EGLE_UPDATE_SPEED = 10 / 2;
            Constant.BULLET_SPEED = 70 / 2;
        }

        else if (Util.equalsIgnoreCase(Resources.resDirectory, "hres")) {

            // "hres" uses fixed jump speeds but still scales the obstacle and bullet speeds with
            // yScale.
            Constant.HORSE_JUMP_SPEED = 120;
            Constant.HERO_JUMP_SPEED1 = 130;
            Constant.HERO_JUMP_SPEED2 = 150;

            Constant.BISON_UPDATE_SPEED = Util.getScaleValue(BISON_UPDATE_SPEED, yScale);
            Constant.ROLLINGSTONE_UPDATE_SPEED = Util.getScaleValue(ROLLINGSTONE_UPDATE_SPEED, yScale);
            Constant.EGLE_UPDATE_SPEED = Util.getScaleValue(EGLE_UPDATE_SPEED, yScale);
            Constant.BULLET_SPEED = Util.getScaleValue(BULLET_SPEED, yScale);
        } else {
            // Any other directory, including "lres" and "mres", scales every one of these speeds
            // by yScale.
            Constant.HORSE_JUMP_SPEED = Util.getScaleValue(HORSE_JUMP_SPEED, yScale);
            Constant.HERO_JUMP_SPEED1 = Util.getScaleValue(HERO_JUMP_SPEED1, yScale);
            Constant.HERO_JUMP_SPEED2 = Util.getScaleValue(HERO_JUMP_SPEED2, yScale);

            Constant.BISON_UPDATE_SPEED = Util.getScaleValue(BISON_UPDATE_SPEED, yScale);
            Constant.ROLLINGSTONE_UPDATE_SPEED = Util.getScaleValue(ROLLINGSTONE_UPDATE_SPEED, yScale);
            Constant.EGLE_UPDATE_SPEED = Util.getScaleValue(EGLE_UPDATE_SPEED, yScale);
            Constant.BULLET_SPEED = Util.getScaleValue(BULLET_SPEED, yScale);
        }

        // SPEAR_SPEED is scaled by yScale on every branch, independent of the directory table.
        Constant.SPEAR_SPEED = Util.getScaleValue(Constant.SPEAR_SPEED, yScale);

        // Both game speeds scale with the width percentage, because they describe horizontal
        // scrolling.
        Constant.GAME_SPEED = Util.getScaleValue(GAME_SPEED, xScale);
        Constant.MAX_GAME_SPEED = Util.getScaleValue(MAX_GAME_SPEED, xScale);
        // Multiplying before dividing keeps precision, e.g. if GAME_SPEED rises from 10 to 25 the
        // sky speed becomes -8 * 25 / 10 = -20; integer division truncates toward zero.
        SKY_LAYER_SPEED = SKY_LAYER_SPEED*GAME_SPEED/gameSpeed;
        HILLS1_LAYER_SPEED = HILLS1_LAYER_SPEED*GAME_SPEED/gameSpeed;
        HILLS0_LAYER_SPEED = HILLS0_LAYER_SPEED*GAME_SPEED/gameSpeed;
        // Adds twice the scaled GAME_SPEED, e.g. a scaled height of 90 with GAME_SPEED 25 gives 90
        // + 50 = 140, so the spear's height grows with scroll speed.
        SPEAR_PROJECTION_HEIGHT = Util.getScaleValue(SPEAR_PROJECTION_HEIGHT, yScale) + (GAME_SPEED << 1);

        // Adds four times the scaled GAME_SPEED, so this motion speed grows with scroll speed.
        SPEAR_MOTION_SPEED = Util.getScaleValue(SPEAR_MOTION_SPEED, yScale) + (GAME_SPEED << 2);

        // This variant adds four times MAX_GAME_SPEED rather than GAME_SPEED, so it is sized for
        // the top scroll speed.
        SPEAR_MOTION_SPEED1 = Util.getScaleValue(SPEAR_MOTION_SPEED1, yScale) + (MAX_GAME_SPEED << 2);

    }
}
