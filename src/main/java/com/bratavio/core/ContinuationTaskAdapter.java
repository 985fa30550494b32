/*
 * Routes task outcomes into a CompletableTask: a failure sets its exception, a success sets its
 * result, the argument-free onComplete cancels it, and onComplete with a finished BaseTask3
 * schedules a ContinuationRunnable on the executor.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

final class ContinuationTaskAdapter<TResult, TContinuationResult> implements ResultCallback23<TContinuationResult>, ValueFormatting, Callback, ResultListener7 {
    private final Executor executor;
    private final gz3 task;
    private final CompletableTask taskCompletionSource;

    public ContinuationTaskAdapter(Executor executor,
                                   gz3 task,
                                   CompletableTask taskCompletionSource) {
        this.executor = executor;
        this.task = task;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Static accessor so ContinuationRunnable and other package code can reach the wrapped gz3
     * without a field reference.
     */
    static gz3 getTask(ContinuationTaskAdapter adapter) {
        return adapter.task;
    }

    @Override
    public final void onFailure(Exception exception) {
        taskCompletionSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        taskCompletionSource.setResult(result);
    }

    @Override
    public final void onComplete() {
        // Cancels rather than completes: no value reaches the completion source on this path.
        taskCompletionSource.cancel();
    }

    @Override
    public final void onComplete(BaseTask3 task) {
        // The continuation runs on whatever thread the given executor picks, not necessarily the
        // caller's thread.
        executor.execute(new ContinuationRunnable(this, task));
    }
}
