/*
 * Coroutine scope over one given context that supports try-with-resources: close cancels the
 * context's Job. The constructor rejects a null context, so getCoroutineContext never returns
 * null.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope2 implements Closeable, kotlinx.coroutines.CoroutineScope {
    private final CoroutineContext context;

    public ContextScope2(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public void close() {
        kotlinx.coroutines.JobKt.cancel(this.getCoroutineContext(), null);
    }
}
