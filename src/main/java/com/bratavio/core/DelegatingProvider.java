/*
 * Adapts a ValueSource to ValueSource2; each get() asks the source again and caches nothing.
 */
package com.bratavio.core;

public final class DelegatingProvider implements ValueSource2 {
  private final ValueSource source;

  @Override
  public final Object get() {
    return source.getValue();
  }

  public DelegatingProvider(ValueSource source) {
    this.source = source;
  }
}
