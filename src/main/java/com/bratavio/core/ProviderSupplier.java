/*
 * Each call to ijijijljiijijliil takes a Settings2 from the provider and returns it in a new
 * ExecutorTask together with fg5.iiiliijjjiiijljij.
 */
package com.bratavio.core;

public final class ProviderSupplier implements mu7 {
  private final Provider3<Settings2> provider;

  public ProviderSupplier(Provider3<Settings2> provider) {
    this.provider = provider;
  }

  @Override
  public final Object ijijijljiijijliil() {
    Settings2 settings = provider.get();
    ExecutorTask task = new ExecutorTask<>(settings, fg5.iiiliijjjiiijljij);
    return task;
  }
}
