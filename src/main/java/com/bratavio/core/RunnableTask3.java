/*
 * Runs owner.worker.task's execute, reading that chain afresh on every run call.
 */
package com.bratavio.core;

final class RunnableTask3 implements Runnable {
    private final TaskOwner owner;

    @Override
    public final void run() {
        owner.worker.task.execute();
    }

    RunnableTask3(TaskOwner owner) {
        this.owner = owner;
    }
}
