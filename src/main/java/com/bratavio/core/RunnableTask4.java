/*
 * Flushes the worker reached through its SessionOwner's host when run.
 */
package com.bratavio.core;

final class RunnableTask4 implements Runnable {
    private final SessionOwner owner;

    @Override
    public final void run() {
        // The host and its worker are read at run time, not at construction, so the flush hits
        // whichever worker is set when the task runs.
        this.owner.host.worker.flush();
    }

    RunnableTask4(SessionOwner client) {
        this.owner = client;
    }
}
