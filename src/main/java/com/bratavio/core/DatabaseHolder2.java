/*
 * Builds a new Database3 on every get() from a Context and a ServiceConfig, both taken from the
 * two providers given at construction.
 */
package com.bratavio.core;

import android.content.Context;

public final class DatabaseHolder2
    implements Factory<Database3> {
  private final Provider3<Context> contextProvider;

  private final Provider3<ServiceConfig> serviceConfigProvider;

public DatabaseHolder2(Provider3<Context> contextProvider,Provider3<ServiceConfig> serviceConfigProvider){
  this.contextProvider=contextProvider;
  this.serviceConfigProvider=serviceConfigProvider;
}
  @Override
  public final Database3 get() {
    // The context provider must really be a ContextFactory, or this cast throws
    // ClassCastException; its getContext() is used rather than get().
    return new Database3(((ContextFactory) contextProvider).getContext(),serviceConfigProvider.get());
  }
}
