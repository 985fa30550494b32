/*
 * Builds a new ListenerHolder on each get call, pairing a ListenerTarget from its provider with
 * the shared ExecutorModule.EXECUTOR.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ListenerTargetExecutorFactory implements ValueSource2 {
    private final Provider4<Executor> executorProvider;
    private final Provider4<ListenerTarget> listenerTargetProvider;

    @Override
    public final Object get() {
        // The provider is asked for a target on every call, so whether holders share one target
        // depends on that provider.
        ListenerTarget listenerTarget = this.listenerTargetProvider.get();
        ListeningExecutor listeningExecutor = ExecutorModule.EXECUTOR;
        Preconditions5.checkNotNullProvides(listeningExecutor);
        return new ListenerHolder<>(listenerTarget, listeningExecutor);
    }

    public ListenerTargetExecutorFactory(Provider4<ListenerTarget> listenerTargetProvider, Provider4<Executor> executorProvider) {
        this.listenerTargetProvider = listenerTargetProvider;
        this.executorProvider = executorProvider;
    }
}
