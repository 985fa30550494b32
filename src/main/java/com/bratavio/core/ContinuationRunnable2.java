/*
 * Runs a continuation against a task's result and forwards the task the continuation returns back
 * into the outer task, failing the outer task if either step throws or returns null.
 */
package com.bratavio.core;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

final class ContinuationRunnable2 implements Runnable {
    final Task3 task;
    final BaseTask3 continuation;

    @Override
    public final void run() {
        BaseTask3 continuationResult;
        try {
            continuationResult = (BaseTask3) Task3.getAwaitable(task).continueWith(continuation);
        } catch (RuntimeExecutionException e) {
            // When the wrapped cause is an Exception, that cause is stored rather than the
            // wrapper; an Error cause keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                Task3.getCompletionSource(task).trySetException((Exception) e.getCause());
            } else {
                Task3.getCompletionSource(task).trySetException(e);
            }
            return;
        } catch (Exception e) {
            Task3.getCompletionSource(task).trySetException(e);
            return;
        }
        // A null result fails the outer task with a NullPointerException instead of leaving it
        // without an outcome.
        if (continuationResult == null) {
            task.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = ExecutorHolder.serialExecutor;
        // The outer task listens for success, failure and cancellation on the serial executor, so
        // whichever outcome the returned task reaches is passed on.
        continuationResult.addOnSuccessListener(executor, task);
        continuationResult.addOnFailureListener(executor, task);
        continuationResult.addOnCanceledListener(executor, task);
    }

    ContinuationRunnable2(Task3 task, BaseTask3 continuation) {
        this.task = task;
        this.continuation = continuation;
    }
}
