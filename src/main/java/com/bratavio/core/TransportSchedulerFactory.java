/*
 * Factory that creates the transport scheduler from four providers. Each get reads the context,
 * response store, scheduler config and clock from their providers. It then passes them to
 * SchedulerFactory2.createScheduler, and a null result fails the non-null check.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class TransportSchedulerFactory implements Supplier2<ItemCallback> {
    private final ProviderSource<Context> contextProvider;
    private final ProviderSource<ResponseStore> responseStoreProvider;
    private final ProviderSource<SchedulerConfig> schedulerConfigProvider;
    private final ProviderSource<Clock2> eventProvider;

    /**
     * The clock provider is stored in the eventProvider field.
     */
    public TransportSchedulerFactory(ProviderSource<Context> contextProvider, ProviderSource<ResponseStore> responseStoreProvider, ProviderSource<SchedulerConfig> schedulerConfigProvider, ProviderSource<Clock2> clockProvider) {
        this.contextProvider = contextProvider;
        this.responseStoreProvider = responseStoreProvider;
        this.schedulerConfigProvider = schedulerConfigProvider;
        this.eventProvider = clockProvider;
    }

    public static ItemCallback provideScheduler(Context context, ResponseStore responseStore, SchedulerConfig schedulerConfig, Clock2 clock) {
        // Fails with the given message if createScheduler returns null, so callers of get never
        // receive null.
        return ProviderPreconditions.checkNotNull(SchedulerFactory2.createScheduler(context, responseStore, schedulerConfig, clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TransportSchedulerFactory create(ProviderSource<Context> contextProvider, ProviderSource<ResponseStore> responseStoreProvider, ProviderSource<SchedulerConfig> schedulerConfigProvider, ProviderSource<Clock2> clockProvider) {
        return new TransportSchedulerFactory(contextProvider, responseStoreProvider, schedulerConfigProvider, clockProvider);
    }

    @Override
    public ItemCallback get() {
        // Reads each provider on every call and calls createScheduler again, without keeping the
        // result.
        return provideScheduler(this.contextProvider.get(), this.responseStoreProvider.get(), this.schedulerConfigProvider.get(), this.eventProvider.get());
    }
}
