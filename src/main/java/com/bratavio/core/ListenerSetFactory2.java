/*
 * Supplies an unmodifiable one-element set whose ListenerHolder pairs a CallbackFlusher from the
 * injected provider with ExecutorModule.backgroundExecutor. Each get() asks the provider again and
 * builds a new set.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class ListenerSetFactory2 implements InstanceFactory<Set<ListenerHolder>> {
  private final InstanceProvider<CallbackFlusher> provider;

  @Override
  public final Set<ListenerHolder> get() {
    CallbackFlusher flusher = provider.get();
    Set<ListenerHolder> listeners = Collections.singleton(
        new ListenerHolder(flusher, ExecutorModule.backgroundExecutor));
    ProvisionChecks.checkNotNullProvides(listeners);
    return listeners;
  }

  public ListenerSetFactory2(InstanceProvider<CallbackFlusher> provider) {
    this.provider = provider;
  }
}
