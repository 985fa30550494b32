/*
 * Creates continuations tied to an optional CoroutineJob and completes them from a result object:
 * a non-null Throwable from Result.iillliljiijijljji completes the continuation exceptionally,
 * otherwise the object itself is the value.
 */
package com.bratavio.core;

import kotlin.Result;

public final class ContinuationHelper {
    public static CompletableContinuation createContinuation(CoroutineJob coroutineJob, int types, Object args) {
        // Bit 0 of types decides the job: types 1 passes a null job, types 0 keeps coroutineJob.
        return ContinuationHelper.createContinuation(((types & 1) != 0 ? null: coroutineJob));
    }

    public static final <T> CompletableContinuation<T> createContinuation(CoroutineJob coroutineJob) {
        return new ContinuationImpl2<>(coroutineJob);
    }

    public static final <T> boolean deliverResult(CompletableContinuation<T> continuation, Object obj) {
        Throwable error = Result.iillliljiijijljji(obj);
        return error == null ? continuation.complete((T) obj) : continuation.completeExceptionally(error);
    }
}
