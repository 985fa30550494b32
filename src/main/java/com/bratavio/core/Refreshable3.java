/*
 * Single-method interface whose implementers decide what refresh does; it takes and returns
 * nothing.
 */
package com.bratavio.core;

public interface Refreshable3 {
  void refresh();
}
