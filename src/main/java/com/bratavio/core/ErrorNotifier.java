/*
 * When run, hands the wrapped FutureCallback a failure built as a new zzcql with the argument 3.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzcql;

final class ErrorNotifier implements Runnable {
  private final FutureCallback taskCompletionSource;

  ErrorNotifier(FutureCallback taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void run() {
    taskCompletionSource.onFailure(new zzcql(3));
  }
}
