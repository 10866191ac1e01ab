// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * An ad request. The stand-in sends nothing, so a request carries nothing either.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * The request as g hands it on to its interstitial.
     */
    public AdRequest a() {
        return this;
    }

    public static final class Builder {

        /**
         * Adds network extras; with no network they are accepted and dropped.
         */
        public void a(Class<?> adapterClass, Bundle extras) {
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
