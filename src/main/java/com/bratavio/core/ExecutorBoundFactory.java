/*
 * Builds a new ListenerHolder on each get call. It pairs a HeldListener fetched from the listener
 * provider with the shared ExecutorModule.DEFAULT callback executor.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory implements ValueSource2 {
    private final Provider4<HeldListener> listenerProvider;
    private final Provider4<Executor> executorProvider;

    @Override
    public final Object get() {
        HeldListener worker = listenerProvider.get();
        CallbackExecutor executor = ExecutorModule.DEFAULT;
        // Throws a NullPointerException here if the default executor is null, before any holder is
        // built.
        Intrinsics.checkNotNull(executor);
        return new ListenerHolder<>(worker, executor);
    }

    public ExecutorBoundFactory(Provider4<HeldListener> listenerProvider, Provider4<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }
}
