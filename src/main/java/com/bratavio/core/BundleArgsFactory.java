/*
 * Builds a new ArgsBundle on every get call, pairing the shared executor from ExecutorHolder with
 * the Bundle read from bundleProvider.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class BundleArgsFactory implements ValueSource2 {
  private final Provider4<ListeningExecutor> scopeProvider;
  private final Provider4<Bundle> bundleProvider;

  public BundleArgsFactory(Provider4<ListeningExecutor> scopeProvider,
      Provider4<Bundle> bundleProvider) {
    this.scopeProvider = scopeProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Object get() {
    // The shared executor is used instead of the one from scopeProvider.
    ListeningExecutor executor = ExecutorHolder.executor;
    ValueChecks.checkNotNull(executor);
    // bundleProvider must really be a BundleSource; any other Provider4 makes this cast throw
    // ClassCastException.
    Bundle bundle = ((BundleSource) bundleProvider).getBundle();
    return new ArgsBundle(executor, bundle);
  }
}
