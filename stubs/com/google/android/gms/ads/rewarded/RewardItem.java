// Stand-in for the AdMob SDK's RewardItem, not the real SDK. The game reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
