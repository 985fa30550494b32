/*
 * Caches the first value produced by a delegate ValueSource, so later get calls return it without
 * calling the delegate again. The lock is taken only while the value is unset, and the delegate
 * reference is dropped once a value is stored.
 */
package com.bratavio.core;

public final class MemoizingSupplier implements ValueSource {
  private volatile ValueSource delegate;
  private volatile Object value = UNINITIALIZED;
  /**
   * A sentinel, so a null result is cached like any other value.
   */
  private static final Object UNINITIALIZED = new Object();
  private MemoizingSupplier(ValueSource delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentValue = value;
          // The lock is reentrant, so a delegate that calls back into get can store a value first;
          // a different object then means a cycle, while the same object is accepted.
          if (currentValue != UNINITIALIZED && currentValue != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentValue
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          value = result;
          delegate = null;
        }
      }
    }
    return result;
  }

  public static ValueSource of(ValueSource delegate) {
    delegate.getClass();
    if (delegate instanceof MemoizingSupplier) {
      return delegate;
    }
    return new MemoizingSupplier(delegate);
  }
}
