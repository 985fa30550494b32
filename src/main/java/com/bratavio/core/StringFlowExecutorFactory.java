/*
 * Builds a new StringValueHolder on each get call, from an AsyncValue<String> supplied by its
 * provider and the shared ExecutorModule.EXECUTOR.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class StringFlowExecutorFactory implements ValueSource2 {
    private final Provider4<Executor> executorProvider;
    private final Provider4<AsyncValue<String>> stringProvider;

    @Override
    public final Object get() {
        AsyncValue<String> asyncValue = this.stringProvider.get();
        ListeningExecutor listeningExecutor = ExecutorModule.EXECUTOR;
        // Checks the shared executor against null before the holder is built.
        Preconditions5.checkNotNullProvides(listeningExecutor);
        return new StringValueHolder(asyncValue, listeningExecutor);
    }

    public StringFlowExecutorFactory(Provider4<AsyncValue<String>> stringProvider, Provider4<Executor> executorProvider) {
        this.stringProvider = stringProvider;
        this.executorProvider = executorProvider;
    }
}
