/*
 * A completed-exceptionally state for a cancelled continuation, with a one-time resumed flag that
 * is updated atomically.
 */
package com.bratavio.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

public final class ContinuationCancellation extends CompletedExceptionally {
  private static final AtomicIntegerFieldUpdater resumedUpdater;
  static {
    resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed");
  }

  private volatile int _resumed = 0;

  public ContinuationCancellation(Continuation<?> continuation, Throwable cause,
      boolean handled) {
    // When no cause is given, a CancellationException naming the continuation is built, so the
    // state always carries a throwable.
    super((cause != null) ? cause : new CancellationException(new StringBuilder()
          .append("Continuation ").append(continuation)
          .append(" was cancelled normally").toString()), handled);
  }

  /**
   * Atomically moves _resumed from 0 to 1. Only the first caller gets true, and every later call
   * gets false.
   */
  public final boolean tryResume() {
    return resumedUpdater.compareAndSet(this, 0, 1);
  }
}
