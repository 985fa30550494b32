package com.bratavio.core;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new ActiveViewBinder from fresh provider values, in executor, tracker,
 * impression order.
 */
public final class ExecutorFactory3 implements Factory {
    private final Provider4<AdActiveViewTracker> activeViewTrackerProvider;
    private final Provider4<ImpressionTracker> impressionTrackerProvider;

    private final Provider4<Executor> executorProvider;

    @Override
    public final Object get() {
        return new ActiveViewBinder(this.executorProvider.get(), this.activeViewTrackerProvider.get(), this.impressionTrackerProvider.get());
    }

    public ExecutorFactory3(Provider4<Executor> provider, Provider4<AdActiveViewTracker> activeViewTrackerProvider, Provider4<ImpressionTracker> impressionTrackerProvider) {
        this.executorProvider = provider;
        this.activeViewTrackerProvider = activeViewTrackerProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
    }
}
