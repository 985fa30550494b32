/*
 * Factory that, on each get, pulls a CoroutineDispatcher2 and an Executor from its two providers
 * and wraps them in a new ListenerHolder.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements ValueSource2 {
  private final Provider4<CoroutineDispatcher2> taskProvider;

  private final Provider4<Executor> executorProvider;

  @Override
  public final Object get() {
    CoroutineDispatcher2 task = taskProvider.get();
    Executor executor = executorProvider.get();
    return new ListenerHolder<>(task, executor);
  }

  public ExecutorProvider(Provider4<CoroutineDispatcher2> taskProvider, Provider4<Executor> executorProvider) {
    this.taskProvider = taskProvider;
    this.executorProvider = executorProvider;
  }
}
