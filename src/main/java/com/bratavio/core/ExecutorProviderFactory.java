/*
 * Builds a DeviceScheduler from an executor and a Scheduler, either directly through newInstance
 * or through get(), which implements ValueSource2.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ExecutorProviderFactory implements ValueSource2 {
    private final Provider4<Executor> executorProvider;
    private final Provider4<Scheduler> sourceProvider;

    public ExecutorProviderFactory(Provider4<Executor> provider4, Provider4<Scheduler> provider42) {
        this.executorProvider = provider4;
        this.sourceProvider = provider42;
    }

    public static DeviceScheduler newInstance(Executor executor, Scheduler source) {
        return new DeviceScheduler(executor, source);
    }

    @Override
    public final Object get() {
        // The executor comes from the module's shared instance, not from executorProvider.
        DefaultExecutor executor = ExecutorModule.executor;
        Preconditions5.checkNotNullProvides(executor);
        // Asked of sourceProvider on every call; each get() builds a new DeviceScheduler, and none
        // is cached here.
        Scheduler source = this.sourceProvider.get();

        return new DeviceScheduler(executor, source);
    }
}
