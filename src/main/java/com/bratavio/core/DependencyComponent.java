/*
 * Wires the ad signal and ping-info objects from the parent component's shared providers plus a
 * context and an optional app id. The constructor builds a chain of providers in which the signal
 * service depends on the context, executors, request source, config and token. Both the signals
 * provider and the ping-info provider take that same signal service, config and token providers.
 * The two interface methods only call get on the last providers in the chain.
 */
package com.bratavio.core;

import com.bratavio.mdrs.AdConfig;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzdql;

/**
 * Builds the providers for the signals and the ping info from the parent component.
 */

final class DependencyComponent implements AdSignalProvider {

  final AdsComponent parentComponent;

  private final Provider3<Context> contextProvider;
  private final Provider3<ComponentRequest<ObservableRequestSource, AdResponse>>
      componentRequestProvider;
  private final Provider3<AdConfig> adConfigProvider;
  private final Provider3<AdToken> tokenProvider;
  private final Provider3<com.google.android.gms.internal.ads.s4> signalProvider;
  private final Provider3<zzdql> signalsProvider;
  private final Provider3<String> appIdProvider;
  private final Provider3<zzdqf> pingInfoProvider;

  /**
   * moduleSource is accepted but not stored.
   */
  DependencyComponent(
      AdsComponent parentComponent,
      Context context,
      String appId,
      ModuleSource moduleSource) {

    this.parentComponent = parentComponent;

    contextProvider = InstanceProvider.of(context);
    // The providers are assigned in order of dependency. Because they are blank finals read by
    // simple name, reading one before it is assigned is rejected at compile time.
    componentRequestProvider =
        new RewardedAdFactory(contextProvider, parentComponent.sharedProvider, parentComponent.requestSourceProvider);
    adConfigProvider = DoubleCheck.provider(new AdConfigFactory(parentComponent.sharedProvider));
    tokenProvider = DoubleCheck.provider(DefaultConfig.create());
    signalProvider =
        DoubleCheck.provider(
            new SignalServiceFactory(
                contextProvider,
                parentComponent.executorProvider,
                parentComponent.scheduledExecutorProvider,
                componentRequestProvider,
                adConfigProvider,
                DataFactoryProvider.create(),
                tokenProvider));
    signalsProvider =
        DoubleCheck.provider(
            new AdRequestFactory(signalProvider, adConfigProvider, tokenProvider));
    // The app id may be null, so it uses ofNullable, while the context uses of.
    appIdProvider = InstanceProvider.ofNullable(appId);
    pingInfoProvider =
        DoubleCheck.provider(
            new AdSessionFactory(appIdProvider, signalProvider, contextProvider, adConfigProvider, tokenProvider));
  }

  @Override
  public final zzdql getSignals() {
    return signalsProvider.get();
  }

  @Override
  public final zzdqf getPingInfo() {
    return pingInfoProvider.get();
  }

}
