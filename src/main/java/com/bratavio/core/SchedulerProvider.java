/*
 * Factory whose get builds a new ExecutorTask on each call, from the handler supplied by its
 * provider and Schedulers.defaultScheduler.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class SchedulerProvider implements Factory {
    private final Provider3<AdRequestHandler> handlerProvider;
    private final Provider3<Executor> executorProvider;


    @Override
    public final Object get() {
        AdRequestHandler handler = this.handlerProvider.get();
        Scheduler scheduler = Schedulers.defaultScheduler;
        // The scheduler passes through Preconditions2.checkNotNullProvides before it is handed to
        // the task.
        Preconditions2.checkNotNullProvides(scheduler);
        return new ExecutorTask<>(handler, scheduler);
    }

    public SchedulerProvider(Provider3<AdRequestHandler> provider, Provider3<Executor> providerOf) {
        handlerProvider = provider;
        executorProvider = providerOf;
    }
}
