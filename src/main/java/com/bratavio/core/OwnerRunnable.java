/*
 * Runnable that applies the owning TaskContext's settings through ConfigKeys when run.
 */
package com.bratavio.core;

final class OwnerRunnable implements Runnable {
  final TaskContext owner;

  @Override
  public final void run() {
    ConfigKeys.apply(this.owner.settings);
  }

  OwnerRunnable(TaskContext owner) {
    this.owner = owner;
  }
}
