package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;

/**
 * One network's full-screen ad as AppOnAds drives it. The adaptor reports loads, failures, clicks
 * and reload requests to the listener, naming itself with getName().
 */
public abstract class AppOnFullScreenAbstractAd {

	public AppOnFullScreenAbstractAd(Activity activity, ApponAdsListener listener) {
	}

	/**
	 * The name the adaptor signs its reports with: its class's simple name.
	 */
	public String getName() {
		return getClass().getSimpleName();
	}

	/** Asks the network for an ad; the answer comes through the listener. */
	public abstract void fetchAd();

	public abstract boolean isAdLoaded();

	public abstract void displayAd();

	public abstract void setRetryCount(int retryCount);

	/** How many times AppOnAds fetches again after a failed load. */
	public abstract int getRetrayCount();
}
