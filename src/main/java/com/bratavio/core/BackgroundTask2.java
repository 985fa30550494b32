package com.bratavio.core;

import android.os.Process;

/**
 * A task that lowers its thread to background priority before running its logic.
 */
public abstract class BackgroundTask2 implements Runnable {
    /**
     * The work to run at background priority.
     */
    protected abstract void execute();

    @Override
    public final void run() {
        // Run at BACKGROUND priority
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Priority is lowered before execute(), so all of it runs in the background; the thread
        // keeps this priority afterward.
        execute();
    }
}
