/*
 * Supplies an app-open ad component request by pulling a context, an analytics client and an ad
 * loader builder from three providers and handing them to
 * AppOpenAdFactory.createAppOpenAdProvider.
 */
package com.bratavio.core;

import android.content.Context;

public final class ClientFactory2 implements ValueSource2<ComponentRequest<RequestFactory2, AppOpenAdController>> {
    private final Provider4<Context> contextProvider;
    private final Provider4<AnalyticsClient> storeProvider;
    private final Provider4<AdLoaderBuilder3> clientProvider;

    public ClientFactory2(Provider4<Context> contextProvider, Provider4<AnalyticsClient> storeProvider, Provider4<AdLoaderBuilder3> clientProvider) {
        super();
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;

    }

    @Override
    public final ComponentRequest<RequestFactory2, AppOpenAdController> get() {
        // Every get call reads all three providers again and returns whatever the factory builds
        // from them.
        return AppOpenAdFactory.createAppOpenAdProvider(
                contextProvider.get(),
                storeProvider.get(),
                clientProvider.get()
        );
    }
}
