package com.bratavio.core;

import java.util.concurrent.Callable;

/**
 * Runs the callable and passes its result or failure to the task.
 */
final class CallableRunnable
        implements Runnable {

  final CompletableTask listener;
  final Callable callable;

  CallableRunnable(CompletableTask listener, Callable callable) {
    this.listener = listener;
    this.callable = callable;
  }

  @Override
  public final void run() {
    try {
      this.listener.setResult(callable.call());
    } catch (Exception e) {
      this.listener.setException(e);
    } catch (Throwable t) {
      // Errors are wrapped in a RuntimeException, so the task receives an Exception on every
      // failure path.
      this.listener.setException(new RuntimeException(t));
    }
  }
}
