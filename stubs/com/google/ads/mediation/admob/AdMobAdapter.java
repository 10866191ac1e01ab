// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.ads.mediation.admob;

/**
 * Only used as the key of network extras in an ad request.
 */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
