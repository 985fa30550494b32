/*
 * Implements InstanceFactory by asking its ValueSource for a value on every get() call.
 */
package com.bratavio.core;

public final class DelegatingSupplier implements InstanceFactory {
  private final ValueSource delegate;

  @Override
  public final Object get() {
    return delegate.getValue();
  }

  public DelegatingSupplier(ValueSource valueSource) {
    this.delegate = valueSource;
  }
}
