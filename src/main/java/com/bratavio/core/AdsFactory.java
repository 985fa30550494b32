/*
 * Builds a new zzdcd on each get call from four injected providers. The context comes from a plain
 * get. The other three providers are cast to AdIdSource, ComponentFactory2 and ProviderFactory2
 * and read through getValue, so each must be of that type at runtime or the cast throws.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaah;
import com.google.android.gms.internal.ads.zzdcd;

public final class AdsFactory implements Factory {
   private final Provider4<Context> contextProvider;
   private final Provider4<zzaah> adIdProvider;
   private final Provider4<ConfigStore> userProvider;
   private final Provider4<AbstractAdHolder> settingsProvider;

   public AdsFactory(Provider4<Context> contextProvider, Provider4<zzaah> adIdProvider, Provider4<ConfigStore> userProvider, Provider4<AbstractAdHolder> settingsProvider) {
      this.contextProvider = contextProvider;
      this.adIdProvider = adIdProvider;
      this.userProvider = userProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      zzaah adId = ((AdIdSource)this.adIdProvider).getValue();
      ConfigStore configStore = ((ComponentFactory2)this.userProvider).getValue();
      AbstractAdHolder adHolder = ((ProviderFactory2)this.settingsProvider).getValue();
      return new zzdcd(context, adId, configStore, adHolder);
   }
}
