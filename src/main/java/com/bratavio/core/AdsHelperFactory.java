/*
 * Builds an i3 from a Context and an ObservableRequestSource, both taken from their providers each
 * time get() is called.
 */
package com.bratavio.core;

import android.content.Context;

public final class AdsHelperFactory implements ValueSource2<com.google.android.gms.internal.ads.i3> {

    private final Provider5<Context> contextProvider;
    private final Provider5<ObservableRequestSource> configProvider;

    @Override
    public final com.google.android.gms.internal.ads.i3 get() {
        Context context = contextProvider.get();
        ObservableRequestSource config = configProvider.get();
        return new com.google.android.gms.internal.ads.i3(context, config);
    }

    public AdsHelperFactory(Provider5<Context> provider, Provider5<ObservableRequestSource> provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }
}
