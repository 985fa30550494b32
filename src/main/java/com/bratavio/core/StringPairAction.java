/*
 * Deferred call that delivers its stored name and value pair to a listener supplied later.
 */
package com.bratavio.core;

final class StringPairAction implements Action2 {
  private final String name;

  private final String value;

  StringPairAction(String name, String value) {
    this.name = name;
    this.value = value;
  }

  /**
   * The argument must be an AdLoadListener; any other type fails with ClassCastException.
   */
  @Override
  public final void accept(Object arg1) {

    ((AdLoadListener) arg1).onValues(name, value);

  }
}
