// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.internal;

/**
 * A second listener role that g passes on when its listener has it. Nothing here calls it.
 */
public interface ur {
}
