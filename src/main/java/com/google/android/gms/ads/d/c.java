/*
 * Callback set MainActivity implements: a(a_2) grants gems and M() reloads a video.
 */
package com.google.android.gms.ads.d;

public interface c {
    void D();

    void E();

    void F();

    void M();

    void N();

    void X();

    void a(a_2 reward);

    void b(int i);
}
