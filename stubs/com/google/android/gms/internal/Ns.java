// Stand-in for the ads SDK: written from this app's calls, no network.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.d.a_2;
import com.google.android.gms.ads.d.b_2;
import com.google.android.gms.ads.d.c;

/**
 * The singleton behind h. Initialisation has nothing to set up.
 */
public final class Ns {

    private static final Ns INSTANCE = new Ns();

    private Ns() {
    }

    public static Ns a() {
        return INSTANCE;
    }

    public b_2 a(Context context) {
        return new RewardedVideo();
    }

    public void a(Context context, String appId, Qs options) {
    }

    /**
     * A load makes the video ready on the next turn of the main looper. Showing a ready video
     * uses it up at once and later reports the reward, then closed (M()), to the listener set by
     * then.
     */
    private static final class RewardedVideo implements b_2 {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private c listener;

        private boolean ready;

        @Override
        public void a(c listener) {
            this.listener = listener;
        }

        @Override
        public void a(String adUnitId, AdRequest request) {
            // A load only sets the ready flag: no loaded or failed event reaches the listener. The
            // real SDK tells its rewarded video listener of both.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ready = true;
                }
            });
        }

        @Override
        public boolean ca() {
            return ready;
        }

        @Override
        public void A() {
            if (!ready) {
                return;
            }
            ready = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a(new a_2());
                        listener.M();
                    }
                }
            });
        }
    }
}
