/*
 * Action2 that calls onCode with the stored int on each CodeListener passed to accept.
 */
package com.bratavio.core;

final class IntConsumer implements Action2 {
  private final int value;

  IntConsumer(int value) {
    this.value = value;
  }

  @Override
  public final void accept(Object obj) {
    ((CodeListener) obj).onCode(this.value);
  }
}
