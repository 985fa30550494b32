/*
 * Wraps a runnable so that its thread is set to priority 0, the default Android priority, just
 * before the wrapped task runs.
 */
package com.bratavio.core;

import android.os.Process;

final class PriorityRunnable implements Runnable {

    private final Runnable delegate;

    public PriorityRunnable(Runnable runnable, int ignored) {
        delegate = runnable;
    }

    public final void run() {
        Process.setThreadPriority(0);
        delegate.run();
    }
}
