/*
 * Returns whatever its provider yields after casting the provider to AdHolderProvider. get serves
 * the Factory interface as an Object, while getAdHolder returns the same value typed as
 * AbstractAdHolder.
 */
package com.bratavio.core;

public final class ProviderFactory2 implements Factory {
  public ProviderFactory2(SettingsStore2 module, Provider4<NativeAdPresenter2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public final Object get() {
    // The cast throws ClassCastException if the provider given to the constructor is not an
    // AdHolderProvider.
    return ((AdHolderProvider) provider).get();
  }

  public final AbstractAdHolder getAdHolder() {
    return ((AdHolderProvider) provider).get();
  }

  private final SettingsStore2 module;
  private final Provider4<NativeAdPresenter2> provider;
}
