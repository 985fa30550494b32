/*
 * Runnable that, each time it runs, calls Dispatcher.runPendingTask with the Dispatcher it was
 * built for.
 */
package com.bratavio.core;

final class RunnableDispatcher implements Runnable {
    final Dispatcher owner;

    RunnableDispatcher(Dispatcher dispatcher) {
        owner = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dispatcher.runPendingTask(owner);
    }
}
