/*
 * Thin wrapper that passes every call on to a Ms built from the context and keeps no state of its
 * own. MainActivity sets the ad unit and listener, then sends a request, and later calls b() only
 * when a() returns true.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.c;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.internal.Ms;
import com.google.android.gms.internal.ur;

public final class g {
   private final Ms delegate;

   public g(Context context) {
      this.delegate = new Ms(context);
      // The check runs after Ms is constructed, so Ms receives the context before it is verified.
      u.a(context, "Context cannot be null");
   }

   public final void a(a_2 listener) {
      this.delegate.a(listener);
      // The listener always goes to delegate.a(a_2); when it is also a ur it is passed a second
      // time to the ur setter, and a null listener sends null to both.
      if(listener != null&&listener instanceof ur) {
         this.delegate.a((ur)listener);
      }else if(listener == null) {
         this.delegate.a((ur)null);
      }

   }

   public final void a(AdRequest request) {
      this.delegate.a(request.a());
   }

   public final void a(c listener) {
      this.delegate.a(listener);
   }

   public final void a(String adUnitId) {
      this.delegate.a(adUnitId);
   }

   public final void a(boolean mute) {
      this.delegate.a(mute);
   }

   public final boolean a() {
      return this.delegate.a();
   }

   public final void b() {
      this.delegate.b();
   }

   public final void b(boolean mute) {
      this.delegate.b(mute);
   }
}
