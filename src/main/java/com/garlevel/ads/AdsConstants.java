/*
 * Holds the keys and fixed settings read by the ad, analytics, purchase and leaderboard code;
 * Analytics passes the two Apsalar values when it starts a session.
 */
package com.garlevel.ads;

public class AdsConstants {
	
	public static final String IN_APP_PURCHASE_PUBLIC_KEY = "YOUR_IN_APP_PURCHASE_PUBLIC_KEY";

	public final static int LEADER_BOARD_APP_ID = 4291;
	public final static String LEADER_BOARD_APP_KEY = "YOUR_LEADER_BOARD_APP_KEY";
	public final static int LEADER_BOARD_ID = 6521;
	
	public static final String ADMOB_KEY = "YOUR_ADMOB_KEY";
	/**
	 * These four fields are not final, so any code can reassign them at run time; the rest are
	 * compile-time constants.
	 */
	public static int HOUSE_AD_IMAGE_WIDTH = 480;
	public static int HOUSE_AD_IMAGE_HEIGHT = 250;
	public static String APSALAR_API_KEY = "YOUR_APSALAR_API_KEY";
	public static String APSALAR_SECRET_KEY = "YOUR_APSALAR_SECRET_KEY";
	
	public static final String FLURRY_ANALYTICS_KEY = "YOUR_FLURRY_ANALYTICS_KEY";
	
	public static final boolean ONLY_SHOW_VESERV = false;
	public static final String VSERV_ZONE_ID = "YOUR_VSERV_ZONE_ID";
	
	public static final int FB_CURRENCY_VALUE=300;
}
