package com.bratavio.core;

public abstract class MainThreadExecutor {

    /**
     * Runs the task directly when already on the main thread, otherwise posts it to the main thread.
     */
    public void runSafely(Runnable task) {
        // On the main thread the task finishes before this returns. Otherwise it runs later, after
        // this method returns.
        if (isOnMainThread()) {
            task.run();
        } else {
            postToMainThread(task);
        }
    }

    /**
     * Executes a task in a background thread.
     */
    public abstract void runInBackground(Runnable job);

    /**
     * Checks whether the calling thread is the main thread.
     */
    public abstract boolean isOnMainThread();

    /**
     * Posts a task to the main thread.
     */
    public abstract void postToMainThread(Runnable task);
}
