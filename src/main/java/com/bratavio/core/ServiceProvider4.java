/*
 * Acts as a factory whose get returns a new ExecutorWrapper on each call. The wrapper surrounds
 * Schedulers.defaultExecutor, which is first passed to Preconditions2.checkNotNullProvides.
 */
package com.bratavio.core;

public final class ServiceProvider4 implements Factory {
    private final Provider3<ListeningExecutor> executorProvider;

    @Override
    public final Object get() {
        ListeningExecutor listeningExecutorService = Schedulers.defaultExecutor;
        Preconditions2.checkNotNullProvides(listeningExecutorService);
        return new ExecutorWrapper(listeningExecutorService);
    }

    public ServiceProvider4(Provider3<ListeningExecutor> executorProvider) {
        this.executorProvider = executorProvider;
    }
}
