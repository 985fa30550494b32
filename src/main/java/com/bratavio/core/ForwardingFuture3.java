package com.bratavio.core;

import java.util.concurrent.Executor;

/**
 * A {@link ListenableFuture} that forwards listener registration to its delegate.
 */
public abstract class ForwardingFuture3<V> extends ForwardingFuture2<V> implements ListenableFuture<V> {
  protected ForwardingFuture3() {}

  protected abstract ListenableFuture<? extends V> delegate2();

  /**
   * Because this is final, subclasses cannot intercept listener registration; it always goes to
   * delegate2().
   */
  @Override
  public final void addListener(Runnable listener, Executor exec) {
    delegate2().addListener(listener, exec);
  }
}
