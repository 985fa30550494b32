/*
 * Holds one coroutine context as a CoroutineContextProvider.
 */
package com.bratavio.core;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements CoroutineContextProvider {
    /**
     * Set once in the constructor and returned unchanged by getCoroutineContext.
     */
    private final CoroutineContext context;

    @Override
    public String toString() {
        // The text takes the form CoroutineScope(coroutineContext=…).
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }

    public ContextScope(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
