/*
 * Receives a Status and settles the ResultCallback21. Success, as decided by
 * result.jijijillijiljll11(), reads the client's value and passes it through the ResultMapper;
 * otherwise the callback fails with the exception StatusExceptions builds from that Status.
 */
package com.bratavio.core;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/** Status listener that completes the callback with the converted result or with a failure. */
final class StatusResultCallback implements TaskSource.StatusListener {
  final TaskSource client;
  final TaskFutures.ResultMapper resultConverter;
  final ScanListener pendingResult;
  final ResultCallback21 taskCompletionSource;

  StatusResultCallback(
      TaskSource client,
      ResultCallback21 taskCompletionSource,
      TaskFutures.ResultMapper resultConverter,
      ScanListener pendingResult) {
    this.client = client;
    this.taskCompletionSource = taskCompletionSource;
    this.resultConverter = resultConverter;
    this.pendingResult = pendingResult;
  }

  @Override
  public final void onResult(Status result) {
    if (result.jijijillijiljll11()) {
      // Only this branch touches the client, calling await with a timeout of zero milliseconds
      // before mapping the value.
      HasStatus r = client.await(0L, TimeUnit.MILLISECONDS);
      ResultCallback21 tcs = taskCompletionSource;
      TaskFutures.ResultMapper converter = resultConverter;
      tcs.onSuccess(converter.map(r));
    } else {
      taskCompletionSource.onFailure(StatusExceptions.toException(result));
    }
  }
}
