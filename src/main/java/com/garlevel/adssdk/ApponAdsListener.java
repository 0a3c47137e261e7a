package com.garlevel.adssdk;

/**
 * How an adaptor reports to the mediation; each call names the adaptor (its getName()).
 */
public interface ApponAdsListener {
	void adLoaded(String name);

	void adFailedToLoad(String name);

	void adClicked(String name);

	/** The adaptor's ad was used up or closed and it needs a new fetch. */
	void requestReload(String name);
}
