/*
 * Collects ResultListener7 callbacks and later passes one BaseTask3 to each, first in first out.
 * The lock guards the lazily created queue and the draining flag, so only one drain loop runs at a
 * time. A drain call made meanwhile returns at once, and listeners enqueued then are polled by the
 * running loop.
 */
package com.bratavio.core;

import java.util.ArrayDeque;
import java.util.Queue;

final class CallbackQueue {
    private Queue queue;
    private boolean draining;
    private final Object lock = new Object();

    public final void enqueue(ResultListener7 listener7) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(listener7);
        }
    }

    public final void drain(BaseTask3 task3) {
        synchronized (this.lock) {
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        // Listeners are invoked outside the lock.
        while (true) {
            ResultListener7 listener;
            synchronized (this.lock) {
                listener = (ResultListener7) this.queue.poll();
                if (listener == null) {
                    this.draining = false;
                    return;
                }
            }
            listener.onComplete(task3);
        }
    }
}
