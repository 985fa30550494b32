/*
 * Builds a new h1 on every get call from a background executor, a main executor, an m1 and a lazy
 * wrapper around a zzctk provider, passed in that order.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzctk;

public final class InterstitialAdProviderFactory implements ProviderFactory<com.google.android.gms.internal.ads.h1> {
  private final Provider4<ListeningExecutor> mainProvider;

  private final Provider4<ListeningExecutor> backgroundProvider;

  private final Provider4<com.google.android.gms.internal.ads.m1> adConfigProvider;

  private final Provider4<zzctk> requestProvider;

  public InterstitialAdProviderFactory(Provider4<ListeningExecutor> mainProvider,
      Provider4<ListeningExecutor> backgroundProvider,
      Provider4<com.google.android.gms.internal.ads.m1> adConfigProvider,
      Provider4<zzctk> requestProvider) {
    this.mainProvider = mainProvider;
    this.backgroundProvider = backgroundProvider;
    this.adConfigProvider = adConfigProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public final com.google.android.gms.internal.ads.h1 get() {
    // Both executors are read from static fields of ExecutorModule, and
    // ProvisionChecks.checkNotNull fails if either is still unset.
    ListeningExecutor backgroundExecutor = ExecutorModule.backgroundExecutor;
    ProvisionChecks.checkNotNull(backgroundExecutor);
    ListeningExecutor mainExecutor = ExecutorModule.mainExecutor;
    ProvisionChecks.checkNotNull(mainExecutor);
    // The provider is cast to AdConfigFactory, so any other Provider4 implementation throws
    // ClassCastException here.
    com.google.android.gms.internal.ads.m1 adConfig = ((AdConfigFactory) adConfigProvider).get();
    // requestProvider is wrapped here rather than called.
    LazyValue request = LazyProviders.lazy(requestProvider);
    return new com.google.android.gms.internal.ads.h1(backgroundExecutor, mainExecutor, adConfig, request);
  }
}
