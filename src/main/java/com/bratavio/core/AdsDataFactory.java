/*
 * Factory that builds a new d3 from a Context and a ThreadSource on every get call.
 */
package com.bratavio.core;

import android.content.Context;

public final class AdsDataFactory implements Factory<com.google.android.gms.internal.ads.d3> {
    private final Provider3<Context> contextProvider;
    private final Provider3<ThreadSource> dataProvider;

    public AdsDataFactory(Provider3<Context> contextProvider, Provider3<ThreadSource> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Resolves both providers in order, context first, and caches nothing, so each call yields a
     * separate instance.
     */
    @Override // com.bratavio.core.Provider3
    public final com.google.android.gms.internal.ads.d3 get() {
        Context context = this.contextProvider.get();
        ThreadSource threadSource = this.dataProvider.get();
        return new com.google.android.gms.internal.ads.d3(context, threadSource);
    }
}
