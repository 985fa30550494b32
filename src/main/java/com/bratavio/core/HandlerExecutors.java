/*
 * Adapts an Android Handler to Executor: each command is posted to the handler and runs on its
 * looper's thread, and a null handler or command fails at once with NullPointerException.
 */
package com.bratavio.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutors {
  public static Executor fromHandler(Handler handler) {
    return new HandlerExecutor(handler);
  }

  private static class HandlerExecutor implements Executor {
    private final Handler handler;

    HandlerExecutor(final Handler handler) {
      this.handler = com.google.common.base.Preconditions.checkNotNull(handler);
    }

    @Override
    public void execute(final Runnable command) {
      // post returns false when the looper is quitting, which surfaces as the Executor rejection.
      if (!handler.post(com.google.common.base.Preconditions.checkNotNull(command))) {
        throw new RejectedExecutionException(handler + " is shutting down");
      }
    }
  }
}
