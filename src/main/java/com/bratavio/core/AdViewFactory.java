/*
 * Builds a new AdViewPresenter on every get call, reading its four constructor arguments from the
 * injected providers at that moment.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

/**
 * Creates an {@link AdViewPresenter}.
 */
public final class AdViewFactory implements ValueSource2 {
  private final Provider4<ListeningExecutor> executor;
  private final Provider4<ViewGroup> viewGroup;
  private final Provider4<Context> context;
  private final Provider4<Set<String>> set;

  public AdViewFactory(
      Provider4<ListeningExecutor> executor,
      Provider4<ViewGroup> viewGroup,
      Provider4<Context> context,
      Provider4<Set<String>> set) {
  this.executor = executor;
  this.viewGroup = viewGroup;
    this.context = context;
    this.set = set;
  }

  @Override
  public Object get() {
    // The view group and set providers are cast to ViewGroupWrapper and SetProvider, so any other
    // Provider4 passed for them throws a ClassCastException here.
    return new AdViewPresenter(
        this.executor.get(),
        ((ViewGroupWrapper) this.viewGroup).getViewGroup(),
        this.context.get(),
        ((SetProvider) this.set).get());
  }
}
