/*
 * Supplies a new NpaDecisionHandler on each get() call. Each handler is built from the values that
 * the three injected providers yield at that call: timestamp, session store and service config.
 */
package com.bratavio.core;

public final class DependencyFactory implements ValueSource2 {
    private final Provider4<TimestampProvider> npaInstantiationTimeRepositoryProvider;
    private final Provider4<SessionStore2> npaSessionStoreProvider;
    private final Provider4<ServiceConfig> serviceConfigCacheProvider;

    public DependencyFactory(Provider4<TimestampProvider> npaInstantiationTimeRepositoryProvider, Provider4<SessionStore2> npaSessionStoreProvider, Provider4<ServiceConfig> serviceConfigCacheProvider) {
        this.npaInstantiationTimeRepositoryProvider = npaInstantiationTimeRepositoryProvider;
        this.npaSessionStoreProvider = npaSessionStoreProvider;
        this.serviceConfigCacheProvider = serviceConfigCacheProvider;
    }

    @Override
    public final Object get() {
        // The providers are read only here, never in the constructor, so a provider can change
        // what it yields between calls and each handler gets the value current at that moment.
        return new NpaDecisionHandler(this.npaInstantiationTimeRepositoryProvider.get(), this.npaSessionStoreProvider.get(), this.serviceConfigCacheProvider.get());
    }
}
