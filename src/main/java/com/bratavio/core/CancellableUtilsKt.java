/*
 * Helpers for cancellable continuations: one obtains a CancellableContinuationImpl, reusing the
 * instance cached on a DispatchedContinuation when it can, and two register wrapper handlers
 * through invokeOnCancellation.
 */
package com.bratavio.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class CancellableUtilsKt {
    public static final <T> CancellableContinuationImpl<T> getCancellableContinuation(Continuation<? super T> continuation) {
        CancellableContinuationImpl<T> cancellable;
        // A continuation that is not a DispatchedContinuation always gets a fresh instance built
        // with mode argument 1.
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        CancellableContinuationImpl<T> reuseCc = dispatched.getReusableCancellableContinuation();
        // The cached instance is used only if it exists and isReusable() is true; otherwise a
        // fresh one with mode argument 2 is created.
        if (reuseCc == null || !reuseCc.isReusable()) {
            cancellable = null;
        } else {
            cancellable = reuseCc;
        }
        if (cancellable == null) {
            return new CancellableContinuationImpl<>(continuation, 2);
        }
        return cancellable;
    }

    public static final void removeOnCancel(CancellableContinuation<?> cancellableContinuation, LockFreeLinkedListNode node) {
        cancellableContinuation.invokeOnCancellation(new RemoveOnCancel(node));
    }

    public static final void invokeOnCancellation(CancellableContinuation<?> cancellableContinuation, Refreshable2 function1) {
        cancellableContinuation.invokeOnCancellation(new InvokeOnCancel(function1));
    }
}
