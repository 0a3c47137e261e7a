package com.garlevel.ads;

/**
 * What the game hears from AppOnAds, by the location it passed to loadAd.
 */
public interface ApponAdListener {
	/** The ad shown for location was closed. */
	void adDissmissed(int location);

	/** No ad could be shown for location. */
	void adLoadFaild(int location);

	/** A watched video paid this amount. */
	void currencyReceived(int amount);
}
