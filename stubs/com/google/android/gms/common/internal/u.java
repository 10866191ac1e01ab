// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.common.internal;

public final class u {

    private u() {
    }

    /**
     * Throws NullPointerException with the message when the reference is null.
     */
    public static void a(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
