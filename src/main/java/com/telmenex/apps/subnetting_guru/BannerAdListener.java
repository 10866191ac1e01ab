/*
 * Ad listener that ties the activity's banner visibility to two callbacks: one hides the banner
 * and hands bannerAd a fresh AdRequest, the other shows it again.
 */
package com.telmenex.apps.subnetting_guru;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class BannerAdListener extends com.google.android.gms.ads.a_2 {

    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        activity.bannerAd.setVisibility(View.GONE);
        activity.bannerAd.a(new AdRequest.Builder().a());
    }

    @Override
    public void d() {
        activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
