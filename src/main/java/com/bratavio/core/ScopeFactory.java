/*
 * Supplies a new ListenerHolder on every get call, built from fresh values of a dispatcher
 * provider and an executor provider.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ScopeFactory implements ValueSource2 {

    private final Provider4<CoroutineDispatcher2> scopeProvider;
    private final Provider4<Executor> executorProvider;

    @Override
    public final Object get() {
        // Arguments evaluate left to right, so the dispatcher provider is queried first.
        return new ListenerHolder<>(
                scopeProvider.get(),
                executorProvider.get());
    }

    public ScopeFactory(
            Provider4<CoroutineDispatcher2> scopeProvider,
            Provider4<Executor> executorProvider) {
        this.scopeProvider = scopeProvider;
        this.executorProvider = executorProvider;
    }
}
