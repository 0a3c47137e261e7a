// Stand-in for the AdMob SDK's OnUserEarnedRewardListener, not the real SDK.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
