package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import java.util.concurrent.ExecutionException;

// Maps an ExecutionException to a future created from its cause.
final class ExecutionCauseMapper implements RemoteFunction {

  /**
   * Stateless, so one shared instance is enough. The private constructor keeps it the only one.
   */
  static final RemoteFunction instance = new ExecutionCauseMapper();

  @Override
  public final ListenableFuture apply(Object input) {
    // The input must be an ExecutionException; any other type throws ClassCastException here.
    final Throwable cause = ((ExecutionException) input).getCause();
    return y7.jiijijliillliliil(cause);
  }

  private ExecutionCauseMapper() {}
}
