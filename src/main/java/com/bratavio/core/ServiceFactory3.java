package com.bratavio.core;

import android.content.Context;

/**
 * Provider that builds a new AdSignalsProvider on each get call from the shared listening
 * executor, a context and an SDK version parcel.
 */
public final class ServiceFactory3 implements ValueSource2 {
    private final Provider4<ListeningExecutor> schedulerProvider;
    private final Provider4<Context> contextProvider;
    private final Provider4<SdkVersionParcel> settingsProvider;

    public ServiceFactory3(Provider4<ListeningExecutor> schedulerProvider, Provider4<Context> contextProvider, Provider4<SdkVersionParcel> settingsProvider) {
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }


    @Override
    public final Object get() {
        ListeningExecutor executor = SharedExecutors.listeningExecutor;
        Preconditions5.checkNotNullProvides(executor);
        // The stored providers are cast to ContextFactory and PrefSource, so get throws
        // ClassCastException if this factory was built with other Provider4 implementations.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        SdkVersionParcel sdkVersion = ((PrefSource) this.settingsProvider).getSdkVersionParcel();
        // Nothing is cached; every call returns a separate instance.
        return new AdSignalsProvider(executor, context, sdkVersion);
    }


}
