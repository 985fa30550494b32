/*
 * Makes SharedPrefsBundleProvider objects from an executor and a Context. get takes the executor
 * from ExecutorHolder and the context from contextProvider, while the static method builds one
 * from whatever executor and context it is given.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextBridgeFactory implements ValueSource2 {
  private final Provider4<ListeningExecutor> scopeProvider;
  private final Provider4<Context> contextProvider;

  public ContextBridgeFactory(
      Provider4<ListeningExecutor> scopeProvider,
      Provider4<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The shared executor is used instead of the one from scopeProvider.
    ListeningExecutor executor = ExecutorHolder.executor;
    ValueChecks.checkNotNull(executor);
    // contextProvider must really be a ContextSource, or this cast throws ClassCastException.
    Context context = ((ContextSource) contextProvider).getContext();
    return new SharedPrefsBundleProvider(executor, context);
  }

  public static SharedPrefsBundleProvider proxyProvideBundlesProvider(
      ListeningExecutor scope, Context context) {
    return new SharedPrefsBundleProvider(scope, context);
  }
}
