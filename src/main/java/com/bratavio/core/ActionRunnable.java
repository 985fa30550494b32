/*
 * Wraps an AdLoadListener in a Runnable, so anything that runs Runnables can trigger it; each
 * run() calls the listener's perform() once.
 */
package com.bratavio.core;

final class ActionRunnable implements Runnable {
    private final AdLoadListener delegate;

    private ActionRunnable(AdLoadListener adLoadListener) {
        this.delegate = adLoadListener;
    }

    static Runnable create(AdLoadListener adLoadListener) {
        return new ActionRunnable(adLoadListener);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.delegate.perform();
    }
}
