/*
 * Holds a single integer resource id, ring, in a mutable static field.
 */
package com.bratavio.core;

public final class MiscIds {
  public static int ring = 0x7f130003;
}
