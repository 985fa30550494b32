package com.bratavio.core;

import android.os.Bundle;

/**
 * A provider that constructs a new {@link BundleCopier} on demand.
 */
public final class ArgsBundle implements Provider2<BundleCopier> {
  private final ListeningExecutor executor;
  private final Bundle bundle;

  @Override public AsyncValue<BundleCopier> get() {
    // Each call builds a new BundleCopier on the executor, so callers never share one instance.
    return executor.submitCallable(() -> new BundleCopier(bundle));
  }

  public ArgsBundle(ListeningExecutor executor, Bundle bundle) {
    this.executor = executor;
    this.bundle = bundle;
  }
}
