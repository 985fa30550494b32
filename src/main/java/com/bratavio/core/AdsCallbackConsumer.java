/*
 * Holds one callback data object and passes it to the listener given to invoke.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacd;

final class AdsCallbackConsumer implements ListenerInvoker {
   private final AdsCallbackData callbackData;

   /**
    * The listener must be a zzacd, or the cast throws ClassCastException.
    */
   @Override
   public final void invoke(Object listener) {
      AdsCallbackData data = this.callbackData;
      ((zzacd) listener).zze(data);
   }

   AdsCallbackConsumer(AdsCallbackData callbackData) {
      this.callbackData = callbackData;
   }
}
