/*
 * Creates a new ScopedConfigComponent on each get call, pulling the scope, config store, context
 * and scheduler from the four providers it was built with.
 */
package com.bratavio.core;

import android.content.Context;

public final class ScopedConfigComponentFactory implements ValueSource2 {
  private final Provider4<CachedProvider<Scope2>> scopeProvider;

  private final Provider4<ConfigStore> repositoryProvider;

  private final Provider4<Context> contextProvider;

  private final Provider4<Scheduler> settingsProvider;

  @Override
  public final Object get() {
    CachedProvider<Scope2> scope = this.scopeProvider.get();
    // These casts assume the repository and context providers are a ComponentFactory2 and a
    // ContextFactory; any other provider makes get throw ClassCastException.
    ConfigStore repository = ((ComponentFactory2)this.repositoryProvider).provideConfigStore();
    Context context = ((ContextFactory)this.contextProvider).getContext();
    Scheduler settings = this.settingsProvider.get();
    return new ScopedConfigComponent(scope, repository, context, settings);
  }

  public ScopedConfigComponentFactory(Provider4<CachedProvider<Scope2>> scopeProvider,
      Provider4<ConfigStore> repositoryProvider, Provider4<Context> contextProvider,
      Provider4<Scheduler> settingsProvider) {
    this.scopeProvider = scopeProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }
}
