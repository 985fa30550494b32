/*
 * Starts a new WorkerThread for each startWorker call, passing itself and the string; the host
 * argument is not kept.
 */
package com.bratavio.core;

final class WorkerRunner implements Worker {
    @Override
    public final void startWorker(final String s) {
        (new WorkerThread(WorkerRunner.this, s)).start();
    }

    WorkerRunner(WorkerHost host) {
    }
}
