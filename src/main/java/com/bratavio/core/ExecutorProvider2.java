/*
 * Implements mu7 by having ijijijljiijijliil return a new Clock built around the shared
 * Schedulers.scheduler, which is first passed through Preconditions2.checkNotNullProvides.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ExecutorProvider2 implements mu7 {
    private final Provider3<Executor> executorProvider;

    public ExecutorProvider2(Provider3<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object ijijijljiijijliil() {
        TaskScheduler scheduler = Schedulers.scheduler;
        Preconditions2.checkNotNullProvides(scheduler);
        return new Clock(scheduler);
    }
}
