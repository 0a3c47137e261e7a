package com.garlevel.adssdk.videoads;

/**
 * Told by RewardedVideoAd when the user has watched a video to its end.
 */
public interface RewardedVideoAdListener {
	void rewardCoins();
}
