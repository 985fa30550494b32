/*
 * Singleton continuation that stands for one already finished. Asking it for its context or
 * resuming it throws an IllegalStateException, and the exception's message is its toString text.
 */
package com.bratavio.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    private EmptyContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException(toString().toString());
    }

    @Override
    public void resumeWith(Object obj) {
        throw new IllegalStateException(toString().toString());
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
