/*
 * Each get call asks the delegate for a new future and passes it through two y7 helpers. The first
 * takes the timeout in milliseconds and the scheduler; the second takes Throwable.class,
 * NullRecovery.INSTANCE and ExecutorModule.DIRECT.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Applies an optional time limit to the delegate's future and recovers from any failure.
 */
public final class TimeoutProvider<S extends BundleContributor> implements Provider2<S> {
  private final Provider2<S> delegate;
  private final long timeoutMillis;
  private final ScheduledExecutorService scheduler;

  public TimeoutProvider(
      Provider2<S> delegate,
      long timeoutMillis,
      ScheduledExecutorService scheduler) {
    this.delegate = delegate;
    this.timeoutMillis = timeoutMillis;
    this.scheduler = scheduler;
  }

  @Override
  public ListenableFuture<S> get() {
    ListenableFuture<S> result = delegate.get();
    long delayMs = this.timeoutMillis;
    // A timeout of zero or less skips the first helper; for example, 0 sends the delegate's future
    // straight to the second helper.
    if (delayMs > 0) {
      result = y7.jjliiiijiijjjjiil(
          result, delayMs, TimeUnit.MILLISECONDS, this.scheduler);
    }
    return y7.ijiijjliiiliijiil(
        result, Throwable.class, NullRecovery.INSTANCE, ExecutorModule.DIRECT);
  }
}
