/*
 * Runnable wrapper that, when run, calls the stored action's execute method on the calling thread.
 */
package com.bratavio.core;

final class DelegatingRunnable2 implements Runnable {
  final Owner3 target;
  final Action action;

  DelegatingRunnable2(Owner3 target, Action action) {
    this.target = target;
    this.action = action;
  }

  @Override
  public final void run() {

    action.execute();

  }
}
