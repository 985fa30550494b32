/*
 * Factory that builds a new Reporter2 on each get call from seven collaborators. It pulls the
 * scheduled executor, name, clock, context and adapter cache from their providers on that call,
 * creates a fresh ConfigStore, and uses the module's shared background executor after a not-null
 * check.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ReportingFactory implements InstanceFactory {
    private final Provider4<ListeningExecutor> backgroundProvider;
    private final Provider4<ScheduledExecutorService> scheduledExecutorProvider;
    private final Provider4<String> nameProvider;
    private final Provider4<Clock> tokenProvider;
    private final Provider4<Context> contextProvider;
    private final Provider4<ConfigStore> settingsProvider;
    private final Provider4<RtbAdapterCache> eventProvider;

    @Override
    public final Object get() {
        // The background executor is taken from the module, not from backgroundProvider.
        ListeningExecutor backgroundExecutor = ExecutorModule.BACKGROUND;
        Preconditions5.checkNotNullProvides(backgroundExecutor);
        ScheduledExecutorService scheduledExecutorService = scheduledExecutorProvider.get();
        String name = nameProvider.get();
        Clock clock = tokenProvider.get();
        Context context = contextProvider.get();
        // Requires that settingsProvider actually be a ConfigStoreFactory, otherwise the cast
        // throws ClassCastException; create() runs on every get call.
        ConfigStore configStore = ((ConfigStoreFactory) settingsProvider).create();
        RtbAdapterCache rtbAdapterCache = eventProvider.get();
        // Arguments are passed in the order the Reporter2 constructor expects, so a reorder would
        // misplace the two executors or the strings.
        return new Reporter2(backgroundExecutor, scheduledExecutorService, name, clock, context, configStore, rtbAdapterCache);
    }

    public ReportingFactory(Provider4<ListeningExecutor> backgroundProvider, Provider4<ScheduledExecutorService> scheduledExecutorProvider, Provider4<String> nameProvider, Provider4<Clock> tokenProvider, Provider4<Context> contextProvider, Provider4<ConfigStore> settingsProvider, Provider4<RtbAdapterCache> eventProvider) {
        this.backgroundProvider = backgroundProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.nameProvider = nameProvider;
        this.tokenProvider = tokenProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
    }
}
