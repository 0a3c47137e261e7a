/*
 * Adapts the RewardedVideoAd singleton to the full-screen ad contract without loading anything
 * itself. fetchAd at once reports loaded or failed from the singleton's availability. displayAd
 * shows through the singleton and then asks the listener to reload.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.videoads.RewardedVideoAd;

public class AppOnVideoFullscreenAd extends AppOnFullScreenAbstractAd {
    ApponAdsListener listener;

    public AppOnVideoFullscreenAd(Activity context, ApponAdsListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    /**
     * Answers synchronously, so the listener callback fires before fetchAd returns.
     */
    private void internalLoad() {
        if (RewardedVideoAd.getInstance().isAdAvailable()) {
            listener.adLoaded(getName());
        } else {
            listener.adFailedToLoad(getName());
        }
    }


    @Override
    public void fetchAd() {
        internalLoad();

    }

    @Override
    public boolean isAdLoaded() {
        return RewardedVideoAd.getInstance().isAdAvailable();
    }

    @Override
    public void displayAd() {
        RewardedVideoAd.getInstance().showRewardedAd();
        // The reload request goes out right after the show call, whether or not an ad was held.
        listener.requestReload(getName());
    }

    /**
     * Fixed at 1; the setRetryCount below ignores its argument.
     */
    @Override
    public int getRetrayCount() {
        return 1;
    }

    @Override
    public void setRetryCount(int retryCount) {

    }
}
