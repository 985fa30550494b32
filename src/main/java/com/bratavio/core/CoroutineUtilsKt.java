/*
 * Starts or resumes coroutines by intercepting a continuation and dispatching it through
 * CancellableDispatch with a Unit result. Any throwable raised while starting is reported to a
 * continuation as a failure and then rethrown unchecked.
 */
package com.bratavio.core;
import kotlin.Unit;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineUtilsKt {
    /**
     * Always ends by throwing: it resumes the continuation with a failed Result, then throws th,
     * and the catch rethrows it without a checked-exception declaration.
     */
    private static final void resumeWithException(Continuation<?> continuation, Throwable th) {
        try {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.ijijijljiijijliil(ResultKt.createFailure(th)));
            throw th;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    /**
     * Resumes the first continuation on its interceptor. A failure during dispatch goes to the
     * second continuation, not to the one being resumed.
     */
    public static final void resumeCoroutine(Continuation<? super Unit> continuation, Continuation<?> continuation2) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            CancellableDispatch.resumeCancellableWith$default(intercepted, Result.ijijijljiijijliil(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(continuation2, th);
        }
    }

    public static final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> continuation) {
        try {
            // Creates the coroutine from function1 without interception, then wraps it so its
            // first resume goes through its dispatcher.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, continuation));
            Result.Companion companion = Result.Companion;
            CancellableDispatch.resumeCancellableWith$default(intercepted, Result.ijijijljiijijliil(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation, Function1<? super Throwable, Unit> function1) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, continuation));
            Result.Companion companion = Result.Companion;
            // Passes function1 on to the dispatch call, which the other starters leave at its
            // default.
            CancellableDispatch.resumeCancellableWith(intercepted, Result.ijijijljiijijliil(Unit.INSTANCE), function1);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    public static void startCoroutineCancellable$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i, Object obj2) {
        // Kotlin default-argument bridge: bit 4 of the mask marks the fourth argument as omitted.
        // With i = 4, function1 becomes null; with i = 0, the caller's value is kept.
        if ((i & 4) != 0) {
            function1 = null;
        }
        startCoroutineCancellable(function2, obj, continuation, function1);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
