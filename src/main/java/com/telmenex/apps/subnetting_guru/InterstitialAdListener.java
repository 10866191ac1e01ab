/*
 * Ad listener whose two overridden callbacks both build a new AdRequest carrying the stored extras
 * bundle under AdMobAdapter and pass it to the activity's interstitialAd.
 */
package com.telmenex.apps.subnetting_guru;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

    final Bundle extras;

    final MainActivity activity;

    InterstitialAdListener(MainActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void a() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The extras are attached to every new request, so each one repeats the bundle given at
        // construction.
        requestBuilder.a(AdMobAdapter.class, extras);
        activity.interstitialAd.a(requestBuilder.a());
    }

    @Override
    public void a(int i) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.a(AdMobAdapter.class, extras);
        activity.interstitialAd.a(requestBuilder.a());
    }
}
