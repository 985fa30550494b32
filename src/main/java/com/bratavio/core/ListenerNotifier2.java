/*
 * Hands successful task results to a callback on the given executor; failed results are dropped,
 * as are all results while the listener field is null. The lock guards that field, and the static
 * accessors expose the listener and lock to NotifyTask.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

final class ListenerNotifier2 implements ResultListener7 {
    private final Executor executor;
    private ResultCallback23 listener;
    private final Object lock;

    public ListenerNotifier2(Executor executor, ResultCallback23 listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    static ResultCallback23 getListener(ListenerNotifier2 notifier) {
        return notifier.listener;
    }

    static Object getLock(ListenerNotifier2 notifier) {
        return notifier.lock;
    }

    @Override
    public final void onComplete(BaseTask3 result) {
        if (result.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            // execute is called after the lock is released, so the executor never runs while this
            // lock is held.
            executor.execute(new NotifyTask(this, result));
        }
    }
}
