/*
 * Runs one continuation step for a dispatcher: unless the source task was canceled, it hands that
 * task to the dispatcher's listener and reports the returned value, or any thrown exception, to
 * the dispatcher's callback.
 */
package com.bratavio.core;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class TaskResultRunnable implements Runnable {
    final ExecutorDispatcher task;
    final BaseTask3 request;

    TaskResultRunnable(ExecutorDispatcher executorDispatcher, BaseTask3 baseTask3) {
        this.task = executorDispatcher;
        this.request = baseTask3;
    }

    @Override
    public final void run() {
        // A canceled source never reaches the listener; the callback is marked canceled instead.
        if (this.request.isCanceled()) {
            ExecutorDispatcher.getCallback(this.task).setCanceled();
            return;
        }
        Object result;
        try {
            result = ExecutorDispatcher.getListener(this.task).then(this.request);
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause so the callback sees the underlying Exception; a cause that is not
            // an Exception, such as an Error, gets the wrapper reported instead.
            if (e.getCause() instanceof Exception) {
                ExecutorDispatcher.getCallback(this.task).setException((Exception) e.getCause());
            } else {
                ExecutorDispatcher.getCallback(this.task).setException(e);
            }
            return;
        } catch (Exception e) {
            ExecutorDispatcher.getCallback(this.task).setException(e);
            return;
        }
        // Delivered outside the try so failures in the callback are not reported as task failures
        ExecutorDispatcher.getCallback(this.task).setResult(result);
    }
}
