/*
 * Builds a new ads-library o3 object on each get() call. It passes in a context, an executor and
 * an observable request source, each read from its own provider at call time.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdsServiceFactory implements Factory {
    private final Provider4<Context> context;
    private final Provider4<Executor> executor;
    private final Provider4<ObservableRequestSource> adConfig;

    public AdsServiceFactory(Provider4<Context> provider, Provider4<Executor> provider2, Provider4<ObservableRequestSource> provider3) {
        this.context = provider;
        this.executor = provider2;
        this.adConfig = provider3;
    }

    @Override
    public final Object get() {
        Context appContext = this.context.get();
        Executor appExecutor = this.executor.get();
        ObservableRequestSource requestSource = this.adConfig.get();
        // Each call constructs a new instance, so any caller that needs one shared object must
        // keep the result itself.
        return new com.google.android.gms.internal.ads.o3(appContext, appExecutor, requestSource);
    }
}
