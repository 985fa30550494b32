/*
 * Supplies GestureSignal futures. Each get submits a task to the executor, and that task reads
 * gesture data from the sink only when it runs.
 */
package com.bratavio.core;

public final class ServiceProvider implements Provider2<GestureSignal> {
  private final ListeningExecutor executor;

  private final GestureResultSink factory;

  @Override
  public final bm7<GestureSignal> get() {
    return this.executor.submitCallable(() -> new GestureSignal(this.factory.getGestureData()));
  }

  ServiceProvider(ListeningExecutor executor, GestureResultSink factory) {
    this.executor = executor;
    this.factory = factory;
  }
}
