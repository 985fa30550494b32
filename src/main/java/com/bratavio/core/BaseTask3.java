package com.bratavio.core;

import java.util.concurrent.Executor;

/**
 * A pending result: listeners are told of success, failure, cancellation or completion, and
 * continuations chain further tasks on it.
 */
public abstract class BaseTask3<TResult> {
    public abstract BaseTask3<TResult> addOnSuccessListener(Executor executor, ResultCallback23<TResult> listener);

    public abstract BaseTask3<TResult> addOnSuccessListener(ResultCallback23<TResult> listener);

    public abstract BaseTask3<TResult> addOnFailureListener(Executor executor, ValueFormatting listener);

    public abstract BaseTask3<TResult> addOnFailureListener(ValueFormatting listener);

    public abstract BaseTask3<TResult> addOnCompleteListener(Executor executor, Callback listener);

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract <TContinuationResult> BaseTask3<TContinuationResult> continueWith(ResultContinuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> BaseTask3<TContinuationResult> continueWith(Executor executor, ResultContinuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> BaseTask3<TContinuationResult> continueWithTask(Executor executor, ResultContinuation<TResult, BaseTask3<TContinuationResult>> continuation);

    public abstract <TContinuationResult> BaseTask3<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> BaseTask3<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);
}
