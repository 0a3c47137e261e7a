/*
 * Sends named events to Apsalar for game play, restaurant upgrades, purchases and sharing. start
 * opens a session with the keys from AdsConstants and end closes it, and events are sent in
 * between. Most methods are static and only build an event string. A shared instance, created on
 * first use, carries the screen-size and rewarded-video reports.
 */
package com.garlevel.ads;

import android.content.Context;

import com.apsalar.sdk.Apsalar;

public class Analytics {
	
	
	public static void start(Context conext) {
		Apsalar.startSession(conext, AdsConstants.APSALAR_API_KEY, AdsConstants.APSALAR_SECRET_KEY);
	}

	/**
	 * The context argument is not used, since endSession takes none.
	 */
	public static void end(Context conext) {
		Apsalar.endSession();
	}

	public static void retry(int level) {
		Apsalar.event("Retry: " + level);
	}

	public static void powerUpUsed(boolean powerUP) {
		// "%b" prints true or false, so powerUpUsed(true) logs "powerUp Used true".
		Apsalar.event("powerUp Used " + String.format("%b", powerUP));
	}

	public static void highScore(float score) {
		// "%.02f" rounds to two decimals, so 123.456f logs "New High Score 123.46"; String.format
		// uses the default locale, so some devices print a comma as the decimal separator.
		Apsalar.event("New High Score "+String.format("%.02f", score));
	}
	
	public static void won(int level) {
		Apsalar.event("won: "+level);
	}
	public static void houseAdShown() {
		Apsalar.event("House Ad Shown");
	}

	public static void lost(int level) {
		Apsalar.event("lost: "+level);
	}
	public static void giftBox() {
		Apsalar.event("Gift Box: "+true);
	}
	public static void facebook() {
		Apsalar.event("Facebook: "+true);
	}
	public static void twitter() {
		Apsalar.event("Twitter: "+true);
	}
	
	
	/**
	 * Restaurant and day are logged one-based by adding 1, while index is logged as passed;
	 * ChairUnlocked(0, 3, 4) logs "Restaurant: 1 Day: 5 Chair unlocked: 3". The upgrade methods
	 * below use the same pattern.
	 */
	public static void ChairUnlocked(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Chair unlocked: "+index);
	}
	public static void RefridgeratorUpgraded(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Refridgerator Upgraded: "+index);
	}
	public static void DishUnlocked(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Dish unlocked: "+index);
	}
	public static void TableUpgradedUnlocked(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" TableUpgraded : "+index);
	}
	
	public static void CounteUpgradedUnlocked(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" CounteUpgraded : "+index);
	}
	
	public static void PaintingUnlocked(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Painting Unlocked : "+index);
	}
	
	public static void TilesUpgraded(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Tiles Upgraded : "+index);
	}
	
	
	public static void GardenUpgraded(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Garden Upgraded : "+index);
	}
	
	public static void FountainUpgraded(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Fountain Upgraded : "+index);
	}
	
	public static void EntertainmentUpgraded(int RestaurantId, int index,int day){
		Apsalar.event("Restaurant: "+(RestaurantId+1)+" Day: "+(day+1)+" Entertainment Upgraded : "+index);
	}
	
	/**
	 * Uses the same one-based shift with no item index, so DayOver(1, 0) logs "Restaurant : 2 Day:
	 * 1".
	 */
	public static void DayOver(int restaurantId, int day) {
		Apsalar.event("Restaurant : "+(restaurantId+1) + " Day: "+(day+1));
	}

	public static void restaurantUnlocked(int restaurantId) {
		Apsalar.event("Restaurant Unloacked: "+(restaurantId+1));
	}
	
	/**
	 * Only indices 0 to 2 send an event; any other value, including a negative one, logs nothing.
	 */
	public static void gemPurchased(int index){
		if(index == 0){
			Apsalar.event("PACK 1 PURCHASED: true");
		} else if(index == 1){
			Apsalar.event("PACK 2 PURCHASED: true");
		}else if(index == 2){
			Apsalar.event("PACK 3 PURCHASED: true");
		}
	}
	
	public static void adsRemoved(){
		Apsalar.event("ADS REMOVED: true");
	}

	private static Analytics instance;

	/**
	 * Created on the first call and reused afterwards; only the two instance methods below need
	 * it.
	 */
	public static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	/**
	 * For example, width 480 and height 800 log "Screen Size: 480x800".
	 */
	public void logScreenSize(int width, int height) {
		Apsalar.event("Screen Size: " + width + "x" + height);
	}

	public void rewardedVideoAdInventryLeft() {
		Apsalar.event("Rewarded Video Ad Inventory Left: true");
	}
}
