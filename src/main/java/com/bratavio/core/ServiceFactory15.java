/*
 * Builds a BannerAdLoader from a context, a ServiceFactory12 and an executor. Each is fetched from
 * its provider at the moment create is called, so every call builds a new loader from whatever the
 * providers return then.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory15 implements Factory {
  private final Provider3<Context> contextProvider;

  private final Provider3<ServiceFactory12> settingsProvider;

  private final Provider3<Executor> executorProvider;

  @Override
  public final Object create() {
    // The three providers are read in a fixed order: context, then settings, then executor.
    Context context = contextProvider.get();
    ServiceFactory12 settings = settingsProvider.get();
    Executor executor = executorProvider.get();
    return new BannerAdLoader(context, settings, executor);
  }

  public ServiceFactory15(Provider3<Context> contextProvider,
      Provider3<ServiceFactory12> settingsProvider, Provider3<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
  }
}
