// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d.c;

/**
 * The interstitial behind g. A load ends on the next turn of the main looper and reports d();
 * showing a loaded one reports a() (closed) the same way. The ad unit id, mute flags and the
 * other listeners are accepted and not used.
 */
public final class Ms {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private a_2 listener;

    private boolean loaded;

    public Ms(Context context) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(ur listener) {
    }

    public void a(c listener) {
    }

    public void a(String adUnitId) {
    }

    public void a(boolean mute) {
    }

    public void b(boolean mute) {
    }

    public void a(AdRequest request) {
        // Every load succeeds, even with no ad unit id set. The real interstitial throws
        // IllegalStateException when it is loaded before its ad unit id is set.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    /**
     * Shows the loaded interstitial, if any. It is used up at once; closed is reported later.
     */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
