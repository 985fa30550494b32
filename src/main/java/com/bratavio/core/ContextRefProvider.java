/*
 * A Factory that returns the weak Context reference from AppEnvironment and checks it with
 * Preconditions2 on each call. get and getContextRef do the same work, with untyped and typed
 * results.
 */
package com.bratavio.core;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextRefProvider implements Factory {
  private final AppEnvironment contextProvider;

  public ContextRefProvider(AppEnvironment contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The reference is fetched again on each call, not cached here.
    final WeakReference<Context> weakContext = this.contextProvider.getWeakContext();
    Preconditions2.checkNotNullProvides(weakContext);
    return weakContext;
  }

  public final WeakReference<Context> getContextRef() {
      final WeakReference<Context> weakContext = this.contextProvider.getWeakContext();
    Preconditions2.checkNotNullProvides(weakContext);
    return weakContext;
  }
}
