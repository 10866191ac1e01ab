// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.ads.d;

/**
 * The reward item handed to c.a when a rewarded video has been watched. It carries no type or
 * amount, as its only reader uses neither.
 */
public final class a_2 {
}
