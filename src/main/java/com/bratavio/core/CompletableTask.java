/*
 * Implements a one-shot task whose outcome is set once as a result, an exception or a
 * cancellation, and which then runs the callbacks registered on it. Each listener or continuation
 * is wrapped in a dispatcher and put on one shared CallbackQueue, and dispatchIfComplete drains
 * that queue at once if the outcome is already known, so late registrations still fire. The
 * completing methods set the completed flag under the lock and drain the queue only after leaving
 * it. Continuations return a fresh task that is handed to their dispatcher rather than completed
 * here.
 */
package com.bratavio.core;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class CompletableTask<TResult> extends BaseTask3<TResult> {
    /**
     * Set once by whichever of the set, trySet or cancel methods reaches the lock first, and never
     * reset.
     */
    private boolean completed;
    /**
     * Volatile so that isCanceled can read it without taking the lock.
     */
    private volatile boolean canceled;
    private Object result;
    private Exception exception;
    private final Object lock = new Object();
    /**
     * Receives dispatchers added both before and after completion; it is drained on completion and
     * again on every registration that finds the task already complete.
     */
    private final CallbackQueue listeners = new CallbackQueue();

    @Override
    public final BaseTask3<TResult> addOnSuccessListener(Executor executor, ResultCallback23<TResult> listener) {
        this.listeners.enqueue(new ListenerDispatcher(executor, listener));
        this.dispatchIfComplete();
        return this;
    }

    @Override
    public final BaseTask3<TResult> addOnFailureListener(Executor executor, ValueFormatting listener) {
        this.listeners.enqueue(new FailureListenerDispatcher(executor, listener));
        this.dispatchIfComplete();
        return this;
    }

    /**
     * Returns false and leaves the stored state alone if the task is already complete, so after a
     * successful trySetResult a later trySetException or cancel also returns false.
     */
    public final boolean trySetResult(Object value) {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.completed) {
                return false;
            }

            this.completed = true;
            this.result = value;
        }

        this.listeners.drain(this);
        return true;
    }

    @Override
    public final BaseTask3<TResult> addOnSuccessListener(ResultCallback23<TResult> listener) {
        Executor executor = ExecutorHolder.executor;
        this.listeners.enqueue(new ListenerDispatcher(executor, listener));
        this.dispatchIfComplete();
        return this;
    }

    /**
     * Same path as trySetResult, except that a second completion throws
     * DuplicateTaskCompletionException instead of returning false.
     */
    public final void setResult(Object value) {
        Object monitor = this.lock;
        synchronized (monitor) {
            this.throwIfCompleted();
            this.completed = true;
            this.result = value;
        }

        this.listeners.drain(this);
    }

    public final void setException(Exception exception) {
        // A null exception field means success to isSuccessful and getResult, so storing null here
        // would make a failure read as success.
        Preconditions3.checkNotNull(exception, "Exception must not be null");
        Object monitor = this.lock;
        synchronized (monitor) {
            this.throwIfCompleted();
            this.completed = true;
            this.exception = exception;
        }

        this.listeners.drain(this);
    }

    public final boolean trySetException(Exception exception) {
        Preconditions3.checkNotNull(exception, "Exception must not be null");
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.completed) {
                return false;
            }

            this.completed = true;
            this.exception = exception;
        }

        this.listeners.drain(this);
        return true;
    }

    @Override
    public final boolean isSuccessful() {
        Object monitor = this.lock;

        boolean successful;
        synchronized (monitor) {
            // A task completed with a null result still counts as successful, because only
            // completion, no cancel and a null exception are checked.
            successful = this.completed && !this.canceled && this.exception == null ? true : false;
        }

        return successful;
    }

    @Override
    public final Exception getException() {
        Object monitor = this.lock;
        synchronized (monitor) {
            return this.exception;
        }
    }

    /**
     * Checks in order: not complete fails checkState, canceled throws CancellationException, an
     * exception of the given type is rethrown as is, any other exception is wrapped in
     * RuntimeExecutionException, otherwise the stored result is cast unchecked.
     */
    @Override
    public final <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        Object monitor = this.lock;
        synchronized (monitor) {
            this.ensureComplete();
            this.throwIfCanceled();
            // isInstance returns false for a null exception, so a successful task falls through to
            // the result.
            if (exceptionType.isInstance(this.exception)) {
                throw exceptionType.cast(this.exception);
            } else if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            } else {
                return (TResult) this.result;
            }
        }
    }

    /**
     * Cancel only takes effect on an incomplete task; it leaves result and exception null and
     * still drains the listeners so cancel and complete listeners can run.
     */
    public final boolean cancel() {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.completed) {
                return false;
            }

            this.completed = true;
            this.canceled = true;
        }

        this.listeners.drain(this);
        return true;
    }

    @Override
    public final TResult getResult() {
        Object monitor = this.lock;
        synchronized (monitor) {
            this.ensureComplete();
            this.throwIfCanceled();
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            } else {
                return (TResult) this.result;
            }
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final <TContinuationResult> BaseTask3<TContinuationResult> continueWith(Executor executor, ResultContinuation<TResult, TContinuationResult> continuation) {
        // The returned task is given to the dispatcher; nothing in this method completes it.
        CompletableTask next = new CompletableTask();
        this.listeners.enqueue(new ExecutorDispatcher(executor, continuation, next));
        this.dispatchIfComplete();
        return next;
    }

    @Override
    public final <TContinuationResult> BaseTask3<TContinuationResult> continueWithTask(Executor executor, ResultContinuation<TResult, BaseTask3<TContinuationResult>> continuation) {
        CompletableTask next = new CompletableTask();
        this.listeners.enqueue(new Task3(executor, continuation, next));
        this.dispatchIfComplete();
        return next;
    }

    @Override
    public final <TContinuationResult> BaseTask3<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        CompletableTask next = new CompletableTask();
        this.listeners.enqueue(new ContinuationTaskAdapter(executor, continuation, next));
        this.dispatchIfComplete();
        return next;
    }

    @Override
    public final boolean isComplete() {
        Object monitor = this.lock;
        synchronized (monitor) {
            return this.completed;
        }
    }

    @Override
    public final <TContinuationResult> BaseTask3<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        Executor executor = ExecutorHolder.executor;
        CompletableTask next = new CompletableTask();
        this.listeners.enqueue(new ContinuationTaskAdapter(executor, continuation, next));
        this.dispatchIfComplete();
        return next;
    }

    @Override
    public final BaseTask3<TResult> addOnCompleteListener(Executor executor, Callback listener) {
        this.listeners.enqueue(new CompleteListenerDispatcher(executor, listener));
        this.dispatchIfComplete();
        return this;
    }

    @Override
    public final BaseTask3<TResult> addOnCanceledListener(ListenerNotifier2<? super TResult> listener) {
        this.addOnCanceledListener(ExecutorHolder.executor, listener);
        return this;
    }

    @Override
    public final BaseTask3<TResult> addOnCanceledListener(Executor executor, ListenerNotifier2<? super TResult> listener) {
        this.listeners.enqueue(new CanceledListenerDispatcher(executor, listener));
        this.dispatchIfComplete();
        return this;
    }

    @Override
    public final BaseTask3<TResult> addOnFailureListener(ValueFormatting listener) {
        this.addOnFailureListener(ExecutorHolder.executor, listener);
        return this;
    }

    @Override
    public final <TContinuationResult> BaseTask3<TContinuationResult> continueWith(ResultContinuation<TResult, TContinuationResult> continuation) {
        return this.continueWith(ExecutorHolder.executor, continuation);
    }

    /**
     * Reads the flag under the lock but drains outside it, so a listener added after completion
     * still runs without the lock being held during dispatch.
     */
    private final void dispatchIfComplete() {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (!this.completed) {
                return;
            }
        }

        this.listeners.drain(this);
    }

    /**
     * Only called while holding the lock, from setResult and setException.
     */
    private final void throwIfCompleted() {
        if (this.completed) {
            throw DuplicateTaskCompletionException.of(this);
        }
    }

    private final void throwIfCanceled() {
        if (this.canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    private final void ensureComplete() {
        // Reading a result before completion fails here rather than returning a null result.
        Preconditions3.checkState(this.completed, "Task is not yet complete");
    }
}
