/*
 * Builds a SignalData from the repository and the timestamp provider's current duration, passes it
 * to a y7 helper and returns the ListenableFuture that call gives back.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

public final class ProviderFactory8 implements Provider2<SignalData> {
   private final TimestampProvider dependency;
   private final Repository repository;

   /**
    * getDuration is read again on each get, so each SignalData holds the value from that moment.
    */
   public final ListenableFuture<SignalData> get() {
      SignalData signal = new SignalData(this.repository, this.dependency.getDuration());
      return y7.ijijijljiijijliil(signal);
   }

   ProviderFactory8(
         TimestampProvider timestampProvider,
         Repository repository
   ) {
      this.dependency = timestampProvider;
      this.repository = repository;
   }
}
