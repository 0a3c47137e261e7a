/*
 * Wraps one interstitial ad from the Google Mobile Ads library behind the
 * AppOnFullScreenAbstractAd contract, loading, retrying and showing it. fetchAd resets the retry
 * counter and starts an asynchronous load. The load callback either stores the ad and reports
 * adLoaded to the listener, or retries until the counter reaches the static MAX_TRY and then
 * reports adFailedToLoad. isAdLoaded and displayAd read the stored ad. The full-screen callbacks
 * clear it after the ad is dismissed or fails to show, so another fetch is needed before the next
 * show.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;
import android.util.Log;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.util.GameActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AppOnAdmobFullscreenAd extends AppOnFullScreenAbstractAd {

    InterstitialAd mInterstitial;
    /**
     * Static, so setRetryCount on any instance changes the limit for every instance of this class.
     */
    private static int MAX_TRY = 2;

    ApponAdsListener listener;
    /**
     * Counts load requests made since the last fetchAd or successful load; the failure callback
     * compares it against MAX_TRY.
     */
    private int loadingCounter = 0;

    public AppOnAdmobFullscreenAd(Activity context, ApponAdsListener listener) {
        super(context, listener);
        loadAd();
        this.listener = listener;
        loadingCounter = 0;

    }


    /**
     * Builds a default request and starts the load with the game activity; the outcome arrives
     * later in the callback, not as a return value.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(GameActivity.getInstance(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitial reference will be null until
                        // an ad is loaded.
                        mInterstitial = interstitialAd;
                        // A success resets the count, so a later failure gets the full MAX_TRY
                        // retries again.
                        loadingCounter = 0;
                        AppOnAdmobFullscreenAd.this.listener.adLoaded(getName());

                        // The callbacks are attached to each newly loaded ad, so every ad that is
                        // shown clears the reference when its lifecycle ends.
                        mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitial = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitial = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error

                        mInterstitial = null;

                        // With MAX_TRY 2, fetchAd raises the counter to 1 before the first result
                        // arrives. A failure then retries (1 < 2) and raises it to 2. A second
                        // failure finds 2 < 2 false and reports adFailedToLoad, so three loads are
                        // attempted in all.
                        if (loadingCounter < MAX_TRY) {
                            internalLoad();
                        } else {
                            AppOnAdmobFullscreenAd.this.listener.adFailedToLoad(getName());
                        }

                    }
                });
    }

    /**
     * The count rises right after the asynchronous request is issued, so it is already updated
     * when that request's callback runs.
     */
    private void internalLoad() {
        loadAd();
        loadingCounter++;
    }

    @Override
    public void fetchAd() {
        // Resetting first gives each explicit fetch a fresh retry budget.
        loadingCounter = 0;
        internalLoad();
    }

    @Override
    public boolean isAdLoaded() {
        // True only between a successful load and a dismiss or failed-show callback clearing the
        // reference.
        return mInterstitial != null;
    }

    @Override
    public void displayAd() {
        // Does nothing when no ad is held, and no listener is told.
        if (mInterstitial != null) {
            mInterstitial.show(GameActivity.getInstance());
        }
    }

    @Override
    public void setRetryCount(int retryCount) {
        // Writes the shared static limit.
        MAX_TRY = retryCount;
    }

    @Override
    public int getRetrayCount() {
        return MAX_TRY;
    }
}
