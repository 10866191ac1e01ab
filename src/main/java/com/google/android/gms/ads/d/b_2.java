/*
 * Contract MainActivity uses to attach a listener, load with an ad unit and request, and call A()
 * once ca() returns true.
 */
package com.google.android.gms.ads.d;

import com.google.android.gms.ads.AdRequest;

public interface b_2 {
    void A();

    void a(c listener);

    void a(String adUnitId, AdRequest request);

    boolean ca();
}
