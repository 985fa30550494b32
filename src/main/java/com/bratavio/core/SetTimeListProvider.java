/*
 * Builds a new ListenerHolder on each get call, pairing a model taken from the injected model
 * provider with the shared default executor.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class SetTimeListProvider implements ValueSource2 {
    private final Provider4<AdRequestHandler> modelProvider;
    private final Provider4<Executor> executorProvider;

    public SetTimeListProvider(Provider4<AdRequestHandler> modelProvider, Provider4<Executor> executorProvider) {
        this.modelProvider = modelProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        AdRequestHandler model = this.modelProvider.get();
        // The shared executor is used instead of the injected one.
        ListeningExecutor executor = SharedExecutors.defaultExecutor;
        // The shared executor is checked before use, so a missing one stops construction here.
        FactoryChecks.checkNotNull(executor);
        return new ListenerHolder<>(model, executor);
    }
}
