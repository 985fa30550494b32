/*
 * Singleton supplier of an Executor obtained from SingleThreadExecutorFactory2. The static
 * provideExecutor and the instance get() return the same kind of result.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Supplier2<Executor> {

  /**
   * Holder idiom: the JVM creates INSTANCE on the first getInstance() call, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();
  }

  public static ExecutorFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor provideExecutor() {
    // If the factory returns null, this call fails with the given message instead of handing a
    // null executor to callers.
    return NullCheck.checkNotNull(SingleThreadExecutorFactory2.singleThreadExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Executor get() {
    return provideExecutor();
  }
}
