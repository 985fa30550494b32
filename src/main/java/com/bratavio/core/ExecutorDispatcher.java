/*
 * Relays task completion onto a chosen Executor instead of running it on the caller's thread.
 * onComplete wraps the completed task, together with this dispatcher, in a TaskResultRunnable and
 * hands that to the executor. Static getters expose the stored listener and callback to code in
 * the package.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

final class ExecutorDispatcher implements TaskCompletionListener {

    private final Executor executor;
    private final ResultContinuation listener;
    private final ResultCallback callback;

    public ExecutorDispatcher(Executor executor, ResultContinuation listener,
                              ResultCallback callback) {
        this.executor = executor;
        this.listener = listener;
        this.callback = callback;
    }

    static ResultContinuation getListener(ExecutorDispatcher dispatcher) {
        return dispatcher.listener;
    }

    static ResultCallback getCallback(ExecutorDispatcher dispatcher) {
        return dispatcher.callback;
    }

    @Override
    public final void onComplete(CompletedTask task) {
        this.executor.execute(new TaskResultRunnable(this, task));
    }

}
