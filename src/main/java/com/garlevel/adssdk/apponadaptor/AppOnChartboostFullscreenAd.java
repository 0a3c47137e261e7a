/*
 * Wraps Chartboost interstitials behind the fullscreen-ad interface, using the single "Default"
 * location. Constructing an instance starts the SDK with the delegate and turns auto caching off,
 * so interstitials are cached only when fetchAd asks. The nested delegate forwards four events to
 * the static listener, each tagged with the name of the most recently constructed instance: cache
 * success, load failure, click and close.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class AppOnChartboostFullscreenAd extends AppOnFullScreenAbstractAd {

	
	public AppOnChartboostFullscreenAd(Activity act, ApponAdsListener listener) {
		super(act, AppOnChartboostFullscreenAd.listener);
		// These are static so the static delegate can reach them; each new instance replaces both
		// for every later callback.
		inst = this;
		AppOnChartboostFullscreenAd.listener = listener;
		
		
		chartboostDelegate = new SingletonChartboostDelegate();
        Chartboost.startWithAppId(act, CHARTBOOST_APPID, CHARTBOOST_APP_SIGNATURE );
        Chartboost.setDelegate(chartboostDelegate);
        
        
        // With auto caching off, an interstitial exists only after fetchAd has cached one.
        Chartboost.setAutoCacheAds(false);
        Chartboost.setShouldRequestInterstitialsInFirstSession(true);
        Chartboost.setShouldDisplayLoadingViewForMoreApps(false);
        
    
        Chartboost.onCreate( act );
        Chartboost.onStart( act  );
		
	}

	private static final String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	static AppOnChartboostFullscreenAd inst;
	static ApponAdsListener listener;
	private static boolean adLoaded = false;
	SingletonChartboostDelegate chartboostDelegate;
	
	
	
	private void internalLoad(){
		adLoaded = false;
		// Caching is asynchronous: the outcome arrives later through didCacheInterstitial or
		// didFailToLoadInterstitial.
		Chartboost.cacheInterstitial( "Default" );
	}
	
	@Override
	public void fetchAd() {
		internalLoad();
		
	}

	@Override
	public boolean isAdLoaded() {		
		// Queries the SDK rather than the adLoaded flag, so the answer reflects the current cache.
		return Chartboost.hasInterstitial("Default");
	}

	@Override
	public void displayAd() {
		Chartboost.showInterstitial( "Default" );
	}

	@Override
	public void setRetryCount(int retryCnt) {
	}
	
	@Override
	public int getRetrayCount() {
		return 1;
	}


	static class SingletonChartboostDelegate extends ChartboostDelegate {

        /**
         * Location arguments are ignored: interstitials are always allowed, while more-apps
         * requests and displays are always refused.
         */
        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return true;
        }
        
        @Override
        public boolean shouldRequestInterstitial(String location) {
               return true;

        }
        
        @Override
        public boolean shouldRequestMoreApps(String location) {
            return false;
        }
        
        @Override
        public boolean shouldDisplayMoreApps(String location) {
            return false;
        }
        
        @Override
        public void didCacheInterstitial(String location) {
         adLoaded = true;
            listener.adLoaded(inst.getName());
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {

         listener.adFailedToLoad(inst.getName());
        }
        @Override
        public void didClickInterstitial(String location) {
            listener.adClicked(inst.getName());
        }
        
        @Override
        public void didCloseInterstitial(String location) {
        	super.didCloseInterstitial(location);
        	  // Closing asks the listener to reload, since nothing is cached again until another
        	  // fetchAd.
        	  listener.requestReload(inst.getName());
        }
    }


	
}
