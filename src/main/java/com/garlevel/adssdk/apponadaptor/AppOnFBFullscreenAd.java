/*
 * Wraps a Facebook interstitial as a full-screen ad and forwards its load, click and dismiss
 * events to the listener under this ad's name. fetchAd starts a load cycle, errors retry until the
 * attempt limit, and dismissal asks the listener for a reload.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AppOnFBFullscreenAd extends AppOnFullScreenAbstractAd {
	InterstitialAd mInterstitial;
	/**
	 * Static, so setRetryCount changes the limit for every instance.
	 */
	private static int MAX_TRY = 1 ;
	private int loadingCounter = 0;  
	ApponAdsListener listener;

	public AppOnFBFullscreenAd(Activity act, ApponAdsListener reqListener) {
		super(act, reqListener);
		mInterstitial = new InterstitialAd(act, "YOUR_FB_PLACEMENT_ID");
		mInterstitial.setAdListener(new FBAdListener());
		listener = reqListener;
		loadingCounter = 0; 
	}

	class FBAdListener implements InterstitialAdListener {
		@Override
		public void onError(Ad errAd, AdError error) {
		  
			// The limit counts total loads, not retries: with MAX_TRY 1, fetchAd leaves the
			// counter at 1, so the first error fails at once; with 3, two retries follow.
			if (loadingCounter < MAX_TRY) {
				internalLoad();
			} else {
				listener.adFailedToLoad(AppOnFBFullscreenAd.this.getName());
			}
			
		}
		@Override
		public void onAdLoaded(Ad ad) {
			// Resets the count so the next error starts with a fresh attempt budget.
			loadingCounter = 0; 
			listener.adLoaded(AppOnFBFullscreenAd.this.getName());

		}
		@Override
		public void onAdClicked(Ad ad) {
			listener.adClicked(AppOnFBFullscreenAd.this.getName());
		}
		 
		@Override
		public void onInterstitialDismissed(Ad ad) { 
		listener.requestReload(AppOnFBFullscreenAd.this.getName());
		}
		@Override
		public void onInterstitialDisplayed(Ad ad) {
			
		}
		@Override
		public void onLoggingImpression(Ad ad) {
			
		}

	}

	private void internalLoad() {
		mInterstitial.loadAd();
		loadingCounter++;
	}

	@Override
	public void fetchAd() {
		// Resets the count so each fetch gets the full attempt budget.
		loadingCounter = 0; 
		internalLoad();
	}

	@Override
	public boolean isAdLoaded() { 
		return mInterstitial.isAdLoaded();
	}

	@Override
	public void displayAd() { 
		mInterstitial.show();
	}
	@Override
	public void setRetryCount(int retryCnt) {
		MAX_TRY = retryCnt;
	}
	@Override
	public int getRetrayCount() { 
		return MAX_TRY;
	}
}
