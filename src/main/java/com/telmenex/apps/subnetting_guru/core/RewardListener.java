package com.telmenex.apps.subnetting_guru.core;

/**
 * Callbacks for rewarded ads: one shows an ad, the other grants its reward.
 */
public interface RewardListener {
    void showRewardedAd();
    void onRewardGranted();
}
