/*
 * Builds a new ConfiguredAdLoader on every get call from a config store, an executor and an ad
 * loader builder, each fetched from its provider at that moment.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class ServiceFactory
implements InstanceFactory {
    private final InstanceProvider<ConfigStore> configStoreProvider;
    private final InstanceProvider<Executor> executorProvider;
    private final InstanceProvider<AdLoaderBuilder> adLoaderBuilderProvider;

    @Override
    public final Object get() {
        // The config store provider must really be a ConfigStoreModule; any other InstanceProvider
        // makes this cast throw ClassCastException.
        ConfigStore configStore = ((ConfigStoreModule) this.configStoreProvider).getConfigStore();
        Executor executor = this.executorProvider.get();
        AdLoaderBuilder adLoaderBuilder = this.adLoaderBuilderProvider.get();
        ConfiguredAdLoader configuredAdLoader = new ConfiguredAdLoader(configStore, executor, adLoaderBuilder);
        return configuredAdLoader;
    }


    public ServiceFactory(InstanceProvider<ConfigStore> configStoreProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<AdLoaderBuilder> adLoaderBuilderProvider) {
        this.configStoreProvider = configStoreProvider;
        this.executorProvider = executorProvider;
        this.adLoaderBuilderProvider = adLoaderBuilderProvider;
    }
}
