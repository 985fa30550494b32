/*
 * Factory that builds a new ContextualWorker on each get() call from a shared scheduler and a
 * context taken from the context provider.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextBoundFactory2
        implements Factory<ContextualWorker> {
    private final Provider4<Scheduler> configProvider;
    private final Provider4<Context> contextProvider;

    @Override
    public final ContextualWorker get() {
        // The scheduler comes from the static ExecutorModule.SCHEDULER and is checked for null
        // before use.
        Scheduler scheduler = ExecutorModule.SCHEDULER;
        Preconditions5.checkNotNullProvides(scheduler);
        // contextProvider must be a ContextProvider at runtime, or this cast throws
        // ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        return new ContextualWorker(scheduler, context);
    }

    public ContextBoundFactory2(Provider4<Scheduler> scheduler, Provider4<Context> provider1) {
        configProvider = scheduler;
        contextProvider = provider1;
    }

}
