/*
 * ValueSource2 adapter whose get calls provide on the wrapped ValueSource every time, with no
 * caching.
 */
package com.bratavio.core;

public final class DelegatingProvider2 implements ValueSource2 {
  private final ValueSource provider;

  public DelegatingProvider2(ValueSource provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
        return provider.provide();
    }

}
