/*
 * Counts the outcomes reported for a fixed number of tasks and settles taskSource once the counts
 * add up to totalTasks. Each callback updates its counter under the lock and then calls
 * checkCompletion. That method gives failure priority over cancellation, and cancellation priority
 * over success.
 */
package com.bratavio.core;

import java.util.concurrent.ExecutionException;

final class TaskCompletionCounter<T> implements ChartDataSource<T> {
    private int failureCount;
    private Exception lastException;
    private boolean cancelled;
    private int successCount;
    private int cancelledCount;
    private final Object lock = new Object();
    /**
     * A total of zero never settles the source, because the check runs only inside a callback.
     */
    private final int totalTasks;
    private final CompletableTask taskSource;

    public TaskCompletionCounter(int totalTasks,
            CompletableTask taskSource) {
        this.totalTasks = totalTasks;
        this.taskSource = taskSource;
    }

    // Completes the task source once every underlying task has reported back.
    private final void checkCompletion() {
        // The test is equality, so callbacks beyond totalTasks push the sum past it and never
        // settle again. Example: with totalTasks 3 and one success, one failure and one
        // cancellation, the source gets an ExecutionException reading 1 out of 3 underlying tasks
        // failed.
        if (this.successCount + this.failureCount + this.cancelledCount == this.totalTasks) {
            if (this.lastException != null) {
                this.taskSource
                        .setException(
                                new ExecutionException(this.failureCount + " out of " + this.totalTasks + " underlying tasks failed",
                                        this.lastException));
            } else if (this.cancelled) {
                this.taskSource.cancel();
            } else {
                this.taskSource.setResult(null);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (this.lock) {
            ++this.failureCount;
            // Only the latest failure is kept as the cause, and earlier exceptions are replaced.
            this.lastException = e;
            this.checkCompletion();
        }
    }

    @Override
    public final void onSuccess(T result) {
        synchronized (this.lock) {
            ++this.successCount;
            this.checkCompletion();
        }
    }

    @Override
    public final void onComplete() {
        synchronized (this.lock) {
            // onComplete counts as a cancellation, not as a success.
            ++this.cancelledCount;
            this.cancelled = true;
            this.checkCompletion();
        }
    }
}
