/*
 * Hands out a fresh ObjectHolder, typed as Object, on each get call.
 */
package com.bratavio.core;

public final class UnProvider
        implements ValueSource2<Object> {
  @Override
  public final Object get() {
    return new ObjectHolder();
  }
}
