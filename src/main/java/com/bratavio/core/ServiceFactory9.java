/*
 * Builds a new ScheduledWorker on each get call from a new LocalCache, the executor from its
 * executor provider and a Context.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory9 implements ValueSource2 {
    private final Provider4<LocalCache> cacheProvider;
    private final Provider4<ScheduledExecutorService> executorProvider;
    private final Provider4<Context> contextProvider;

    public ServiceFactory9(Provider4<LocalCache> provider4, Provider4<ScheduledExecutorService> provider42, Provider4<Context> provider43) {
        this.cacheProvider = provider4;
        this.executorProvider = provider42;
        this.contextProvider = provider43;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextProvider instance or this cast throws
        // ClassCastException; the fourth argument is always null.
        return new ScheduledWorker(new LocalCache(), this.executorProvider.get(), ((ContextProvider) this.contextProvider).getContext(), null);
    }
}
