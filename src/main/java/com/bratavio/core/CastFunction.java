/*
 * Stateless singleton Mapper that casts its input to ValueWrapper and returns the same object.
 */
package com.bratavio.core;

final class CastFunction implements Mapper {
  static final Mapper INSTANCE = new CastFunction();

  @Override
  public final Object map(Object o) {
    return (ValueWrapper) o;
  }

  private CastFunction() {}
}
