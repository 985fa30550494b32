/*
 * CallbackTask whose work is to pass the wrapped task and stored runner to TaskRunner.runTask; the
 * callback goes to the base constructor.
 */
package com.bratavio.core;

final class DelegatingTask extends CallbackTask {
  final TaskRunner taskRunner;
  final CallbackTask task;

  DelegatingTask(TaskRunner taskRunner, ResultCallback21 callback, CallbackTask task) {
    super(callback);
    this.taskRunner = taskRunner;
    this.task = task;
  }

  @Override
  public final void doWork() {
    TaskRunner.runTask(taskRunner, task);
  }
}
