package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaix;

import java.util.concurrent.Executor;

public final class ServiceFactory6 implements InstanceFactory {
    private final InstanceProvider<ServiceDependencies> dependenciesProvider;

    private final InstanceProvider<zzaix> adsValueProvider;

    private final InstanceProvider<Runnable> runnableProvider;

    private final InstanceProvider<Executor> executorProvider;

    public ServiceFactory6(InstanceProvider<ServiceDependencies> dependenciesProvider, InstanceProvider<zzaix> adsValueProvider, InstanceProvider<Runnable> runnableProvider, InstanceProvider<Executor> executorProvider) {

        super();
        this.dependenciesProvider = dependenciesProvider;
        this.adsValueProvider = adsValueProvider;
        this.runnableProvider = runnableProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {

        ServiceDependencies dependencies = ((ServiceDependenciesFactory) this.dependenciesProvider).get();

        zzaix adsValue = ((AdsValueFactory) this.adsValueProvider).provide();

        Runnable runnable = ((RunnableFactory) this.runnableProvider).provide();

        Executor executor = this.executorProvider.get();

        ExecutionBundle bundle = new ExecutionBundle(dependencies, adsValue, runnable, executor);
        return (Object) bundle;
    }
}
