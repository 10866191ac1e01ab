package com.telmenex.apps.subnetting_guru;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Both overrides below build a new request carrying the same extras for AdMobAdapter and pass it
 * to activity.interstitialAd.
 */
class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

    final Bundle extras;

    final MainActivity activity;

    InterstitialAdListener(MainActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    /**
     * Keeps the cached local and the field pointing at the same activity.
     */
    @Override
    public void a() {
        MainActivity activity = this.activity;
        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        requestBuilder.a(AdMobAdapter.class, extras);
        activity.interstitialAd.a(requestBuilder.a());
    }

    @Override
    public void a(int i) {
        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        requestBuilder.a(AdMobAdapter.class, extras);
        activity.interstitialAd.a(requestBuilder.a());
    }
}
