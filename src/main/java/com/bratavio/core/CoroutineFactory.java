/*
 * Factory whose get() builds a new ExecutorTask from a dispatcher and an executor fetched from two
 * providers.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class CoroutineFactory implements Factory {
    private final Provider3<CoroutineDispatcher2> dispatcherProvider;

    private final Provider3<Executor> executorProvider;

    @Override
    public final Object get() {
        return new ExecutorTask<>(dispatcherProvider.get(), executorProvider.get());
    }

    public CoroutineFactory(Provider3<CoroutineDispatcher2> dispatcherProvider, Provider3<Executor> executorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
    }
}
