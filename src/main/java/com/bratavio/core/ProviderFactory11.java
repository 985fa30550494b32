/*
 * Factory whose get builds a new ListenerHolder each call, pairing a Service2 from sourceProvider
 * with the shared listening executor.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ProviderFactory11 implements Factory {
    private final Provider4<Executor> executorProvider;
    private final Provider4<Service2> sourceProvider;

    public ProviderFactory11(Provider4<Service2> provider4, Provider4<Executor> provider42) {
        this.sourceProvider = provider4;
        this.executorProvider = provider42;
    }

    @Override
    public final Object get() {
        Service2 source = this.sourceProvider.get();
        // The executor comes from ExecutorPool.shared and is checked for null before the holder is
        // built.
        ListeningExecutor executor = ExecutorPool.shared;
        ProviderChecks.checkNotNull(executor);
        return new ListenerHolder<>(source, executor);
    }
}
