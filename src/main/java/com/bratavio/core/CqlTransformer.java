/*
 * Maps each input to a ResultFuture by fetching a FutureProvider from the stored provider on every
 * call and passing it the settings fixed at construction.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzcql;

final class CqlTransformer implements RemoteFunction {
   private final Provider4 provider;
   private final ScanResultParcel settings;

   @Override
   public final ResultFuture transform(Object input) {
      Provider4 provider = this.provider;
      ScanResultParcel settings = this.settings;
      // The input must be a zzcql, or this cast throws.
      zzcql cql = (zzcql)input;
      FutureProvider futureProvider = (FutureProvider)provider.get();
      return futureProvider.provide(settings);
   }

   CqlTransformer(Provider4 provider, ScanResultParcel settings) {
      this.provider = provider;
      this.settings = settings;
   }
}
