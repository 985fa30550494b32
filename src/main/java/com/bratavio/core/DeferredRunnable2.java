package com.bratavio.core;

/**
 * Runnable which calls runDeferred() on the wrapped AdWebView.
 */
final class DeferredRunnable2 implements Runnable {

    private final AdWebView task;

    /**
     * The constructor is private, so instances come only from create().
     */
    private DeferredRunnable2(AdWebView task) {
        this.task = task;
    }

    /**
     * Factory for creating the Runnable.
     */
    static Runnable create(AdWebView task) {
        return new DeferredRunnable2(task);
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes this Runnable.
        task.runDeferred();
    }
}
