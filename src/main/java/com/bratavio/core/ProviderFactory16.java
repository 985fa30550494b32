/*
 * Factory whose get builds a new RequestDispatcher on each call from the request-queue and
 * timestamp providers plus an executor. The executor is read from the static
 * ExecutorModule.executor and passed to Preconditions2.checkNotNullProvides before the dispatcher
 * is built.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ProviderFactory16 implements Factory {

    private final Provider3<NetworkRequestQueue> requestQueueProvider;

    private final Provider3<TimestampProvider> timestampProvider;

    private final Provider3<Executor> executorProvider;

    public ProviderFactory16(Provider3<NetworkRequestQueue> requestQueueProvider,Provider3<TimestampProvider> timestampProvider,Provider3<Executor> executorProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.timestampProvider = timestampProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every get, so each dispatcher receives whatever instances
        // they supply at that moment.
        NetworkRequestQueue networkRequestQueue = requestQueueProvider.get();
        TimestampProvider timestampProvider = this.timestampProvider.get();
        ListeningExecutor executor = ExecutorModule.executor;
        Preconditions2.checkNotNullProvides(executor);
        return new RequestDispatcher(networkRequestQueue, timestampProvider, executor);
    }
}
