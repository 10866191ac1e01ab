// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.internal;

/**
 * Initialisation options for Ns; the app passes none.
 */
public interface Qs {
}
