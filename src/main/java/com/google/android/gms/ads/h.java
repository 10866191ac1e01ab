/*
 * Static entry points into Ns. One returns the b_2 object MainActivity uses for rewarded video,
 * and the other hands an app id string to Ns with no options.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.Ns;
import com.google.android.gms.internal.Qs;

public class h {
    public static final class a_2 {
        // Stub: always throws.
        final Qs a() {
            throw null;
        }
    }

    public static com.google.android.gms.ads.d.b_2 a(Context context) {
        return Ns.a().a(context);
    }

    public static void a(Context context, String str) {
        a(context, str, null);
    }

    @Deprecated
    public static void a(Context context, String str, a_2 options) {
        Ns instance = Ns.a();
        if (options != null) {
            options.a();
            throw null;
        }
        // Passes null options to Ns. MainActivity calls this with its admob_id before it loads any
        // ad.
        instance.a(context, str, null);
    }
}
