/*
 * Builds an executor registration on demand by asking its provider for an Executor and passing it
 * to ComponentBinder.createExecutorRegistration.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory2 implements mu7 {
    private final wu7<Executor> executorProvider;
    private final ComponentBinder binder;

    @Override
    public final Object ijijijljiijijliil() {
        // Asks the provider again on every call, so each result wraps whatever Executor the
        // provider returns at that moment.
        return binder.createExecutorRegistration(this.executorProvider.ijijijljiijijliil());
    }

    public ExecutorBoundFactory2(ComponentBinder binder, wu7<Executor> executorProvider) {
        this.binder = binder;
        this.executorProvider = executorProvider;
    }
}
