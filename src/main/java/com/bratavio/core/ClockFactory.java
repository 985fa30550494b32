/*
 * Lazily created singleton Supplier2 that hands out the Clock2 from ClockModule and fails with the
 * given message if that clock is null.
 */
package com.bratavio.core;

public final class ClockFactory implements Supplier2<Clock2> {
  /**
   * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();
  }

  public static ClockFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock2 provideClock() {
    Clock2 clock = ClockModule.clock();
    return NullChecks.checkNotNull(clock,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock2 get() {
    return provideClock();
  }
}
