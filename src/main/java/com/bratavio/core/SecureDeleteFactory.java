/*
 * Builds a new AdLoader6 on each get call from injected providers. The context, executor, thread
 * source and builder come from provider get calls. The version and config values come from
 * jiijijliillliliil on providers cast to PrefSource and ComponentFactory2, and the last argument
 * is a new AdLoaderSupport.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SecureDeleteFactory implements InstanceFactory {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<SdkVersionParcel> versionProvider;
    private final InstanceProvider<ConfigStore> configProvider;
    private final InstanceProvider<Executor> executorProvider;
    private final InstanceProvider<ThreadSource> threadSourceProvider;
    private final InstanceProvider<AdLoaderBuilder> adLoaderBuilderProvider;
    private final InstanceProvider<AdLoaderSupport> adLoaderSupportProvider;

    @Override
    public final Object get() {
        return new AdLoader6(
                contextProvider.get(),
                ((PrefSource) versionProvider).jiijijliillliliil(),
                ((ComponentFactory2) configProvider).jiijijliillliliil(),
                executorProvider.get(),
                threadSourceProvider.get(),
                adLoaderBuilderProvider.get(),
                new AdLoaderSupport());
    }

    /**
     * Only stores the providers; nothing is resolved until get runs, so a null provider fails
     * there.
     */
    public SecureDeleteFactory(
            InstanceProvider<Context> contextProvider,
            InstanceProvider<SdkVersionParcel> versionProvider,
            InstanceProvider<ConfigStore> configProvider,
            InstanceProvider<Executor> executorProvider,
            InstanceProvider<ThreadSource> threadSourceProvider,
            InstanceProvider<AdLoaderBuilder> adLoaderBuilderProvider,
            InstanceProvider<AdLoaderSupport> adLoaderSupportProvider) {
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.threadSourceProvider = threadSourceProvider;
        this.adLoaderBuilderProvider = adLoaderBuilderProvider;
        this.adLoaderSupportProvider = adLoaderSupportProvider;
    }
}
