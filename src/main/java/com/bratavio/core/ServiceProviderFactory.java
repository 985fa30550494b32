/*
 * Assembles a ServiceProvider from seven injected providers. get builds a new ServiceProvider on
 * each call, and nothing is cached between calls.
 */
package com.bratavio.core;

import android.content.Context;

public final class ServiceProviderFactory implements ValueSource2 {
   private final Provider4<Context> contextProvider;
   private final Provider4<DataSource> dataProvider;
   private final Provider4<PrefsStore> prefsProvider;
   private final Provider4<ClockSource> clockProvider;
   private final Provider4<com.google.android.gms.internal.ads.o2> licenseProvider;
   private final Provider4<Reporter> reporterProvider;
   private final Provider4<String> nameProvider;

   /**
    * The context, prefs and clock providers must also be a ContextFactory, a ResultProvider3 and a
    * NonNullSupplier at runtime, because get casts them; other implementations fail with
    * ClassCastException.
    */
   public ServiceProviderFactory(Provider4<Context> contextProvider, Provider4<DataSource> dataProvider, Provider4<PrefsStore> prefsProvider, Provider4<ClockSource> clockProvider, Provider4<com.google.android.gms.internal.ads.o2> licenseProvider, Provider4<Reporter> reporterProvider, Provider4<String> nameProvider) {
      this.contextProvider = contextProvider;
      this.dataProvider = dataProvider;
      this.prefsProvider = prefsProvider;
      this.clockProvider = clockProvider;
      this.licenseProvider = licenseProvider;
      this.reporterProvider = reporterProvider;
      this.nameProvider = nameProvider;
   }

   @Override
   public final Object get() {
      // Dependencies are fetched in constructor-argument order and passed to ServiceProvider in
      // that same order.
      Context context = ((ContextFactory)this.contextProvider).getContext();
      DataSource data = this.dataProvider.get();
      PrefsStore prefs = ((ResultProvider3)this.prefsProvider).getResult();
      ClockSource clock = ((NonNullSupplier)this.clockProvider).getNonNull();
      com.google.android.gms.internal.ads.o2 license = this.licenseProvider.get();
      Reporter reporter = this.reporterProvider.get();
      String name = this.nameProvider.get();
      return new ServiceProvider(context, data, prefs, clock, license, reporter, name);
   }
}
