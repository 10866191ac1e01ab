// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.ads;

/**
 * Banner and interstitial events; subclasses override the ones they need.
 */
public abstract class a_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load; the stand-in never reports this. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
