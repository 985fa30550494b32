/*
 * A factory whose get builds a new ImpressionTracker from the provided Context, a fresh empty
 * HashSet and the config.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.HashSet;

public final class SessionFactory4 implements Factory {

  private final Provider3<Context> contextProvider;
  private final Provider3<AdConfig3> configProvider;

  @Override
  public final Object get() {
    // configProvider is cast to NonNullSupplier, so a provider that lacks that type throws
    // ClassCastException here.
    return new ImpressionTracker(contextProvider.get(), new HashSet<>(), ((NonNullSupplier) configProvider).getNonNull());
  }

  public SessionFactory4(Provider3<Context> contextProvider, Provider3<AdConfig3> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }
}
