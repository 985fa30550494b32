/*
 * A process-wide MainThreadExecutor that forwards every call to a delegate, which starts as a
 * DefaultExecutor. The singleton is created lazily with double-checked locking on a volatile
 * field. getMainThreadExecutor exposes a plain Executor that posts each runnable to the main
 * thread through the singleton.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public class TaskExecutor extends MainThreadExecutor {
    /**
     * volatile makes a fully built instance visible to threads that read it without taking the
     * lock.
     */
    private static volatile TaskExecutor instance;
    /**
     * defaultExecutor keeps the original DefaultExecutor; delegate is the executor that every call
     * is forwarded to.
     */
    private MainThreadExecutor defaultExecutor;
    private MainThreadExecutor delegate;
    private static final Executor diskIoExecutor = new Executor() {
        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            TaskExecutor.getInstance().postToMainThread(runnable);
        }
    };
    private static final Executor mainThreadExecutor = new Executor() {
        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            // Looks up the singleton on each call, so it uses whatever delegate is current.
            TaskExecutor.getInstance().postToMainThread(runnable);
        }
    };

    private TaskExecutor() {
        DefaultExecutor executor = new DefaultExecutor();
        this.defaultExecutor = executor;
        this.delegate = executor;
    }

    public static TaskExecutor getInstance() {
        // The fast path skips locking once the instance exists; the second null check inside the
        // lock stops two racing threads from each creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override // com.bratavio.core.MainThreadExecutor
    public boolean isOnMainThread() {
        return this.delegate.isOnMainThread();
    }

    @Override // com.bratavio.core.MainThreadExecutor
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }

    @Override // com.bratavio.core.MainThreadExecutor
    public void runInBackground(Runnable runnable) {
        this.delegate.runInBackground(runnable);
    }
}
