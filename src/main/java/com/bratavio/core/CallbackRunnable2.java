/*
 * Runnable that keeps the owner and name given at construction; the two long arguments are not
 * stored.
 */
package com.bratavio.core;

final class CallbackRunnable2 implements Runnable {
  final Owner3 owner;
  final String name;

  CallbackRunnable2(Owner3 owner, String name, long code, long startTime) {
    this.owner = owner;
    this.name = name;
  }

  @Override
  public final void run() {
  }

}
