/*
 * Holds one static method that takes no input and does nothing.
 */
package com.bratavio.core;

public final class NoOpStub {

  public static void noOp() {
    /* no-op */
  }
}
