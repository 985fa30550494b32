package com.bratavio.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A factory for single thread Executors that wraps in an {@link ExceptionSafeExecutor}. */
abstract class SingleThreadExecutorFactory2 {

  /**
   * Each call builds a new executor whose tasks run one at a time.
   */
  static Executor singleThreadExecutor() {
    return new ExceptionSafeExecutor(Executors.newSingleThreadExecutor());
  }
}
