package com.bratavio.core;

/**
 * Holder of a method that does nothing.
 */
public final class NoOpUtils {

  /**
   * Does nothing.
   */
  public static void noOp() {
  }
}
