/*
 * ValueSource2 factory that pulls one value from each of four injected providers on every get and
 * builds a new AdLoader from them. Nothing is cached, so each call returns a fresh AdLoader. The
 * third and fourth providers are cast to AdSignalsFactory and ClientWrapperFactory before get is
 * called, so any other provider type in those slots causes a ClassCastException.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdLoader;

public final class SignalsProviderFactory implements ValueSource2 {
    private final Provider4<com.google.android.gms.internal.ads.h5> adRequestProvider;
    private final Provider4<ListeningExecutor> signalsConfigProvider;
    private final Provider4<com.google.android.gms.internal.ads.z2> adSignalsProvider;
    private final Provider4<ClientWrapper> optionsProvider;

    public SignalsProviderFactory(Provider4<com.google.android.gms.internal.ads.h5> adRequestProvider, Provider4<ListeningExecutor> signalsConfigProvider, Provider4<com.google.android.gms.internal.ads.z2> adSignalsProvider, Provider4<ClientWrapper> optionsProvider) {
        this.adRequestProvider = adRequestProvider;
        this.signalsConfigProvider = signalsConfigProvider;
        this.adSignalsProvider = adSignalsProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        com.google.android.gms.internal.ads.h5 adRequest = this.adRequestProvider.get();
        ListeningExecutor signalsConfig = this.signalsConfigProvider.get();
        com.google.android.gms.internal.ads.z2 adSignals = ((AdSignalsFactory) this.adSignalsProvider).get();
        ClientWrapper options = ((ClientWrapperFactory) this.optionsProvider).get();
        // The order here differs from the field order: options is passed before adSignals.
        return new  AdLoader<>(adRequest, signalsConfig, options, adSignals);
    }
}
