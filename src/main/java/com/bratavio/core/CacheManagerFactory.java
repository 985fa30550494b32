/*
 * Supplies a new CacheManager on each get() call, built from a Context, a SessionStore2 and a
 * ServiceConfig taken from three injected providers. The result is typed as Object through
 * ValueSource2, so callers must cast it.
 */
package com.bratavio.core;

import android.content.Context;

public final class CacheManagerFactory implements ValueSource2 {

    private final Provider4<Context> contextProvider;

    private final Provider4<SessionStore2> schedulerProvider;

    private final Provider4<ServiceConfig> storageProvider;

    public CacheManagerFactory(Provider4<Context> contextProvider,
                                   Provider4<SessionStore2> schedulerProvider,
                                   Provider4<ServiceConfig> storageProvider)
    {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
    }


    @Override
    public final Object get()
    {
        // The providers are asked in a fixed order, Context first, and all three are read before
        // the CacheManager is constructed.
        Context context = contextProvider.get();
        SessionStore2 scheduler = schedulerProvider.get();
        ServiceConfig storage = storageProvider.get();
        return new CacheManager(context, scheduler, storage);
    }
}
