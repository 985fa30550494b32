/*
 * Runs a continuation after a task finishes. The continuation from the source adapter gets the
 * task's result, and the task it returns is watched by that same adapter through its success,
 * failure and complete callbacks on the shared serial executor. Errors and a null continuation
 * result go to onFailure, while cancellation goes to onComplete.
 */
package com.bratavio.core;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    final ContinuationTaskAdapter source;
    final BaseTask3 task;

    ContinuationRunnable(ContinuationTaskAdapter continuationTaskAdapter, BaseTask3 baseTask3) {
        this.source = continuationTaskAdapter;
        this.task = baseTask3;
    }

    @Override
    public final void run() {
        BaseTask3 then;
        try {
            then = ContinuationTaskAdapter.getTask(this.source).onSuccess(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            // A cause that is an Exception is passed on unwrapped; any other cause, such as an
            // Error, is reported with the wrapper itself.
            if (e.getCause() instanceof Exception) {
                this.source.onFailure((Exception) e.getCause());
                return;
            }
            this.source.onFailure(e);
            return;
        } catch (CancellationException e) {
            this.source.onComplete();
            return;
        } catch (Exception e) {
            this.source.onFailure(e);
            return;
        }
        // A continuation must hand back a task, so null is reported as a failure instead of
        // failing later when listeners are added.
        if (then == null) {
            this.source.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = ExecutorHolder.serialExecutor;
        then.addOnSuccessListener(executor, this.source);
        then.addOnFailureListener(executor, this.source);
        then.addOnCompleteListener(executor, this.source);
    }
}
