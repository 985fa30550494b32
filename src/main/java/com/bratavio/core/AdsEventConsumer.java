/*
 * Holds one ad event and hands it to zzi on each target passed to accept, which must be a zzaxo or
 * the cast throws ClassCastException.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaxo;

final class AdsEventConsumer implements Consumer {
   private final com.google.android.gms.internal.ads.wm adsEvent;

   @Override
   public final void accept(Object target) {
      com.google.android.gms.internal.ads.wm event = this.adsEvent;
      ((zzaxo)target).zzi(event);
   }

   AdsEventConsumer(com.google.android.gms.internal.ads.wm adsEvent) {
      this.adsEvent = adsEvent;
   }
}
