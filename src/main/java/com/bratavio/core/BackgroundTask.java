package com.bratavio.core;

/**
 * Base for a task whose work is submitted to a shared executor.
 */
public abstract class BackgroundTask {

    volatile Thread workerThread;
    private final Runnable runnable;

    public BackgroundTask() {
        this.runnable = new TaskRunnable3(this);
    }

    /**
     * Every call submits the single runnable built in the constructor.
     */
    public final ListenableFuture<?> submit() {
        return ExecutorModule.INSTANCE.submit(this.runnable);
    }

    public abstract void execute();
}
