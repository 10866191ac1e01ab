/*
 * Sends taps on the rewarded-video card to showRewardedAd on the owning fragment's host.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;

class FreeGemsClickListener implements View.OnClickListener {
    final FreeGemsFragment fragment;

    FreeGemsClickListener(FreeGemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.showRewardedAd();
    }
}
