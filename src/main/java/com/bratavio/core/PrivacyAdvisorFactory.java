/*
 * Builds a fresh PrivacyAdvisor on every get() call, reading the context, executor, MobileAdsCore,
 * component request and AdListenerRelay from the injected providers at that moment. The
 * constructor only stores the providers, so no dependency is fetched until get() runs.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PrivacyAdvisorFactory implements Factory {
    private final Provider3<MobileAdsCore> notificationProvider;
    private final Provider3<ComponentRequest<RequestFactory2, AppOpenAdController>> pipelineProvider;
    private final Provider3<Context> contextProvider;
    private final Provider3<Executor> executorProvider;
    private final Provider3<AdListenerRelay> stateProvider;
    private final Provider3<AdLoaderBuilder2> helperProvider;

    @Override
    public final Object get() {
        // pipelineProvider is cast to ComponentRequestProvider, so get() throws ClassCastException
        // if some other Provider3 implementation is injected.
        return new PrivacyAdvisor(this.contextProvider.get(),
                this.executorProvider.get(),
                this.notificationProvider.get(),
                ((ComponentRequestProvider) this.pipelineProvider).get(),
                this.stateProvider.get(),
                new AdLoaderBuilder2());
    }

    /**
     * Parameters come in the same order as the PrivacyAdvisor constructor arguments in get(),
     * which differs from the order the fields are declared in.
     */
    public PrivacyAdvisorFactory(
            Provider3<Context> contextProvider,
            Provider3<Executor> executorProvider,
            Provider3<MobileAdsCore> notificationProvider,
            Provider3<ComponentRequest<RequestFactory2, AppOpenAdController>> pipelineProvider,
            Provider3<AdListenerRelay> stateProvider,
            Provider3<AdLoaderBuilder2> helperProvider
    ) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.notificationProvider = notificationProvider;
        this.pipelineProvider = pipelineProvider;
        this.stateProvider = stateProvider;
        this.helperProvider = helperProvider;
    }
}
