/*
 * A lazily created singleton around a rewarded ad. It reports availability, shows the held ad, and
 * forwards an earned reward to the registered listener's rewardCoins. When no ad is held, it
 * records an analytics event and posts a "Not Available" dialog to the ads activity's handler.
 * init supplies the activity used to build that dialog, and setListener sets who receives rewards.
 */
package com.garlevel.adssdk.videoads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import com.garlevel.ads.Analytics;
import com.garlevel.ads.AppOnAdActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedVideoAd {
    private RewardedAd rewardedAd;

    /**
     * Set on the first getInstance call; getInstance does no locking.
     */
    public static RewardedVideoAd videoAd;

    /**
     * A global switch: when false, isAdAvailable reports false even while an ad is held.
     */
    public static boolean showVideoAds = true;
    private int adsShownCounter = 0;
    public static int MAX_ADS_ALLOWED = 10;
    RewardedVideoAdListener listener;
    String TAG = "VIDEO";

    public void setListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardedVideoAdListener getListener() {
        return listener;
    }

    public static RewardedVideoAd getInstance() {
        if (videoAd == null) {
            videoAd = new RewardedVideoAd();
        }
        return videoAd;
    }

    private RewardedVideoAd() {

    }

    private void log(String tag, String msg) {
        Log.v("ADS", tag + " : " + msg);
    }

    Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only while video ads are on and a rewarded ad is held.
     */
    public boolean isAdAvailable() {
        return showVideoAds && rewardedAd != null;
    }

    public void showRewardedAd() {


        // The show path checks only that an ad is held, not showVideoAds.
        if (rewardedAd != null) {

            rewardedAd.show(AppOnAdActivity.getAdsActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    onReward();
                }
            });


        } else {
            Analytics.getInstance().rewardedVideoAdInventryLeft();
            // Without a handler on the ads activity no dialog appears, and only the analytics
            // event is recorded.
            if (AppOnAdActivity.getAdsActivity().getAdsHandler() != null) {

                // The dialog is built and shown inside the posted Runnable, on the handler's
                // thread, not on the caller's.
                AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {

                    @Override
                    public void run() {

                        // Built with the activity passed to init rather than the ads activity, so
                        // init must have run before this path is reached.
                        dialogue = new AlertDialog.Builder(activity).setTitle("Not Available")
                                .setMessage("Sorry! No videos available this time. Please come back later.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dismisses through the field, which refers to the most
                                        // recently shown dialog.
                                        dialogue.dismiss();

                                    }
                                }).show();
                    }
                });
            }

        }
    }

    Dialog dialogue;

    public void onReward() {
        // With no listener set, the reward is dropped and nothing is logged.
        if (listener != null) {
            log("Ad Colony", "Give rewards");
            listener.rewardCoins();
        }
    }

    public void pause() {
    }


    public void resume() {
    }
}
