/*
 * Holds a shared limit of eight items.
 */
package com.bratavio.core;

public class Defaults3 {

  /**
   * 2 * 4 is a compile-time constant, 8.
   */
  public static final int MAX_ITEMS = 2 * 4;
}
