/*
 * Builds a new AdEventReporter on each get call from a TimestampProvider and an AdItem, both taken
 * from their providers at call time.
 */
package com.bratavio.core;

public final class AdEventReporterFactory implements Factory {
   private final Provider3<TimestampProvider> timestampProvider;
   private final Provider3<AdItem> adItemProvider;

   /**
    * Nothing is cached: each call asks both providers again, so each reporter gets whatever
    * instances the providers return at that moment.
    */
   public final Object get() {
      TimestampProvider timestamps = this.timestampProvider.get();
      AdItem adItem = this.adItemProvider.get();
      return new AdEventReporter(timestamps, adItem);
   }

   public AdEventReporterFactory(
         Provider3<TimestampProvider> timestampProvider,
         Provider3<AdItem> adItemProvider
   ) {
      this.timestampProvider = timestampProvider;
      this.adItemProvider = adItemProvider;
   }
}
