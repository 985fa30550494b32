/*
 * Wraps a SessionStarter so that its zzu call can be passed anywhere a Runnable is run; create
 * hides the private constructor.
 */
package com.bratavio.core;

final class DeferredRunnable implements Runnable {
    private final SessionStarter target;

    private DeferredRunnable(SessionStarter taskWrapper) {
        this.target = taskWrapper;
    }

    static Runnable create(SessionStarter taskWrapper) {
        return new DeferredRunnable(taskWrapper);
    }

    @Override
    public final void run() {
        this.target.zzu();
    }
}
