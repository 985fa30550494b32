/*
 * Creates a fresh ReservedStubC on every get() call through the raw Factory type.
 */
package com.bratavio.core;

public final class ReservedStubCFactory
    implements Factory {

  @Override
  public final Object get() {
    return new ReservedStubC();
  }
}
