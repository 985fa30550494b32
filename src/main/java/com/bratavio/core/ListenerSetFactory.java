/*
 * Supplies, on each get() call, the listener-holder set built by ListenerModule from the component
 * taken from qkProvider and the default executor held in ExecutorModule.
 */
package com.bratavio.core;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetFactory implements ValueSource2 {
  private final ListenerModule module;
  private final Provider4<QkComponent> qkProvider;
  private final Provider4<Executor> executorProvider;

  public ListenerSetFactory(ListenerModule module,
      Provider4<QkComponent> qkProvider, Provider4<Executor> executorProvider) {
    this.module = module;
    this.qkProvider = qkProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    QkComponent component = qkProvider.get();
    TaskExecutor executor = ExecutorModule.defaultExecutor;
    // Both the executor and the built set pass a null check before the set is returned as a plain
    // Object.
    Preconditions5.checkNotNullFromProvides(executor);
    Set<ListenerHolder<AdEventListener6>> listeners = ListenerModule.provideListeners(component, executor);
    Preconditions5.checkNotNullFromProvides(listeners);
    return listeners;
  }
}
