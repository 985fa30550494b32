/*
 * Adapts a stored zztb to the Consumer interface: accept casts its listener to zzte and hands the
 * stored value to that listener's zzb.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zztb;
import com.google.android.gms.internal.ads.zzte;

final class ActionConsumer implements Consumer {
   private final zztb sink;

   @Override
   public final void accept(Object listener) {
      zztb sink = this.sink;
      ((zzte)listener).zzb(sink);
   }

   ActionConsumer(zztb sink) {
      this.sink = sink;
   }
}
