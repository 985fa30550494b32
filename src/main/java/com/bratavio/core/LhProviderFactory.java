/*
 * Creates a new RtbClient on every get() call, wrapping the CacheRegistry that the provider
 * returns at that moment.
 */
package com.bratavio.core;

public final class LhProviderFactory implements ValueSource2 {
    private final Provider4<CacheRegistry> lhProvider;

    @Override
    public final Object get() {
        CacheRegistry registry = this.lhProvider.get();
        return new RtbClient(registry);
    }

    public LhProviderFactory(Provider4<CacheRegistry> provider) {
        super();
        this.lhProvider = provider;
    }
}
