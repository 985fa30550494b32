/*
 * Runnable that, when run, hands its session to the owner's executor.
 */
package com.bratavio.core;

final class TaskRunnable2 implements Runnable {

  final Owner3 owner;

  final Session2 task;

  @Override
  public final void run() {
    owner.executor.execute(task);
  }

  TaskRunnable2(Owner3 owner1, Session2 task1) {
    owner = owner1;
    task = task1;
  }
}
