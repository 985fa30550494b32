/*
 * Forwards task completion to a CompletionListener on a given executor, and skips dispatch when
 * the listener is null. The lock guards that null check. CallbackRunner2 reaches the listener and
 * the lock through the static accessors.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

final class ListenerDispatcher implements ResultListener7 {

    private final Object lock = new Object();

    private final Executor executor;

    private CompletionListener listener;

    public ListenerDispatcher(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(BaseTask3 task) {

        // The null check runs under the lock, while executor.execute runs after the lock is
        // released, so the lock is never held during the executor call.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new CallbackRunner2(this, task));
    }

    // Accessors used by CallbackRunner2
    static CompletionListener getListener(ListenerDispatcher dispatcher) {
        // Returns the field without taking the lock; callers that need a consistent value
        // synchronize on getLock.
        return dispatcher.listener;
    }

    static Object getLock(ListenerDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
