/*
 * Defers AdWebView.destroy() into a Runnable, so the call runs later on whichever thread executes
 * the task.
 */
package com.bratavio.core;

final class DestroyTask implements Runnable {
    private final AdWebView target;

    private DestroyTask(final AdWebView target) {
        this.target = target;
    }

    static Runnable create(final AdWebView target) {
        return new DestroyTask(target);
    }

    @Override
    public final void run() {
        target.destroy();
    }
}
