/*
 * Assembles a new AdService from its dependencies on each get() call. Context, executor, request
 * source and loader builder come from their providers' get() calls. The SDK version and config
 * store are obtained by casting their providers to PrefSource and ComponentFactory2 and calling
 * provide(). The clock is a new AdClock constructed on every call.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements ValueSource2 {

    private final Provider5<Context> contextProvider;
    private final Provider5<SdkVersionParcel> sessionProvider;
    private final Provider5<ConfigStore> storageProvider;
    private final Provider5<Executor> executorProvider;
    private final Provider5<ObservableRequestSource> configProvider;
    private final Provider5<AdLoaderBuilder> settingsProvider;
    private final Provider5<AdClock> clockProvider;

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        // Throws ClassCastException if the provider passed in is not a PrefSource. The
        // ComponentFactory2 cast on the next line behaves the same way.
        SdkVersionParcel sdkVersionParcel = ((PrefSource) sessionProvider).provide();
        ConfigStore configStore = ((ComponentFactory2) storageProvider).provide();
        Executor executor = executorProvider.get();
        ObservableRequestSource observableRequestSource = configProvider.get();
        AdLoaderBuilder adLoaderBuilder = settingsProvider.get();
        AdClock clock = new AdClock();
        return new AdService(context, sdkVersionParcel, configStore, executor, observableRequestSource, adLoaderBuilder, clock);
    }

    public ServiceFactory2(Provider5<Context> provider, Provider5<SdkVersionParcel> provider2, Provider5<ConfigStore> provider3, Provider5<Executor> provider4, Provider5<ObservableRequestSource> provider5, Provider5<AdLoaderBuilder> provider6, Provider5<AdClock> provider7) {
        this.contextProvider = provider;
        this.sessionProvider = provider2;
        this.storageProvider = provider3;
        this.executorProvider = provider4;
        this.configProvider = provider5;
        this.settingsProvider = provider6;
        this.clockProvider = provider7;
    }
}
