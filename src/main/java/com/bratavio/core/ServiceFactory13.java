/*
 * Supplies a ContextScheduler built from the context provider and the shared
 * ExecutorModule.executor. The static create method builds the same type from values passed in
 * directly.
 */
package com.bratavio.core;

import android.content.Context;

public final class ServiceFactory13 implements ValueSource2 {
    private final Provider4<Context> contextProvider;
    private final Provider4<ListeningExecutor> schedulerProvider;

    public static ContextScheduler create(Context context, ListeningExecutor scheduler) {
        return new ContextScheduler(context, scheduler);
    }

    @Override
    public final Object get() {
        // The context provider must be a ContextFactory, or this cast throws ClassCastException.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        ListeningExecutor scheduler = ExecutorModule.executor;
        Preconditions5.checkNotNull(scheduler);
        return new ContextScheduler(context, scheduler);
    }

    public ServiceFactory13(Provider4<Context> contextProvider,
                            Provider4<ListeningExecutor> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
    }
}
