/*
 * Each get call fetches an AdEventReporter from reporterProvider and wraps it with
 * OPSecDiscoManager.DEFAULT in a newly built ListenerHolder.
 */
package com.bratavio.core;

public final class ProviderFactory4 implements ValueSource2 {
  private final ModuleProvider module;

  private final Provider4<AdEventReporter> reporterProvider;

  public ProviderFactory4(ModuleProvider module,
      Provider4<AdEventReporter> reporterProvider) {
    this.module = module;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public final Object get() {
    AdEventReporter reporter = reporterProvider.get();
    return new ListenerHolder<>(reporter, OPSecDiscoManager.DEFAULT);
  }
}
