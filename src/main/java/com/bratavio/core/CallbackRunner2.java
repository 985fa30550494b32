/*
 * Runnable that, while holding the dispatcher's lock, passes the stored task to the dispatcher's
 * listener through onComplete, and does nothing if no listener is set at that moment.
 */
package com.bratavio.core;

/** Hands the task to the dispatcher's listener, if one is set. */
final class CallbackRunner2 implements Runnable {

    final BaseTask3 callback;

    public void run() {
        synchronized (ListenerDispatcher.getLock(this.outer)) {
            if (ListenerDispatcher.getListener(this.outer) != null) {
                ListenerDispatcher.getListener(this.outer).onComplete(this.callback);
            }
        }
    }

    final ListenerDispatcher outer;

    CallbackRunner2(ListenerDispatcher listenerDispatcher, BaseTask3 baseTask) {
        this.outer = listenerDispatcher;
        this.callback = baseTask;
    }
}
