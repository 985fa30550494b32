package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Receives the outcome of an asynchronous computation.
 */
public interface FutureCallback<V> {
  /** Invoked with the result when the computation succeeds. */
  void onSuccess(@NullableDecl V result);

  /** Invoked when the computation fails. */
  void onFailure(Throwable t);
}
