/*
 * Holds one view id, for a view tree lifecycle owner, in a mutable static field.
 */
package com.bratavio.core;

public final class ViewTreeIds {
  public static int view_tree_lifecycle_owner = 0x7f0a0822;
}
