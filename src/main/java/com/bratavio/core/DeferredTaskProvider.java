/*
 * Each get builds a new ListenerHolder that pairs a job calling runTask on the provided scheduler
 * with the shared ExecutorModule executor.
 */
package com.bratavio.core;

public final class DeferredTaskProvider implements ValueSource2 {
    private final SettingsStore2 settingsStore;
    private final Provider4<SchedulerService> schedulerProvider;

    @Override
    public final Object get() {
        // The cast requires schedulerProvider to be a ProviderAdapter3; any other Provider4 throws
        // ClassCastException here.
        SchedulerService scheduler = ((ProviderAdapter3) this.schedulerProvider).getDelegate();
        return new ListenerHolder<>((TaskJob) () -> scheduler.runTask(), ExecutorModule.executor);
    }

    public DeferredTaskProvider(SettingsStore2 store, Provider4<SchedulerService> provider) {
        this.settingsStore = store;
        this.schedulerProvider = provider;
    }
}
