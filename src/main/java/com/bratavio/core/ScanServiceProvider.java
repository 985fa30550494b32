/*
 * On each get call, takes a timestamp provider from one provider, the ad manager from another and
 * the ad settings from the stored config, then returns the result of createAd with them.
 */
package com.bratavio.core;

public final class ScanServiceProvider implements ValueSource2 {
   private final Provider4<TimestampProvider> settingsProvider;
   private final Provider4<AdManager> clientProvider;
   private final Provider4<ConfigStore> configProvider;

   @Override
   public final Object get() {
      TimestampProvider timestamps = this.settingsProvider.get();
      // The casts assume the injected providers are an AdManagerProvider and a
      // ConfigStoreProvider; any other Provider4 throws ClassCastException.
      return ((AdManagerProvider) this.clientProvider).get().createAd(timestamps, ((ConfigStoreProvider) this.configProvider).getConfig().adSettings);
   }

   public ScanServiceProvider(Provider4<TimestampProvider> settingsProvider, Provider4<AdManager> clientProvider, Provider4<ConfigStore> configProvider) {
      this.settingsProvider = settingsProvider;
      this.clientProvider = clientProvider;
      this.configProvider = configProvider;
   }
}
