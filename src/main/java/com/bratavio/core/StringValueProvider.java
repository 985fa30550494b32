/*
 * Supplies a value by taking a string from the wrapped provider and passing it through
 * ValueParser.parse on each get.
 */
package com.bratavio.core;

public final class StringValueProvider implements ValueSource2 {
  private final Provider4<String> provider;

  @Override
  public final Object get() {
    return ValueParser.parse(provider.get());
  }

  public StringValueProvider(Provider4<String> provider) {
    this.provider = provider;
  }
}
