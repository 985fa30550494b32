/*
 * Factory that, on each get call, takes a SourceModule from its provider and wraps it with the
 * shared default BackgroundExecutor in a new ExecutorBoundSource.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ServiceProvider2 implements InstanceFactory {
  private final InstanceProvider<SourceModule> sourceProvider;

  private final InstanceProvider<Executor> executorProvider;

  public ServiceProvider2(InstanceProvider<SourceModule> sourceProvider, InstanceProvider<Executor> executorProvider) {
    this.sourceProvider = sourceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // A source is requested on every call, so whether callers share one depends on sourceProvider.
    SourceModule source = sourceProvider.get();
    // The shared executor is used; executorProvider is not consulted.
    BackgroundExecutor executor = ExecutorHolder.DEFAULT;
    ProvisionChecks.requireNonNull(executor);
    // Each call returns a new wrapper, even when the provider returns the same source.
    return new ExecutorBoundSource<>(source, executor);
  }
}
