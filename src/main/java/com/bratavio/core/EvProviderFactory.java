/*
 * Creates a fresh ClientWrapper on every get() call, wrapping whatever the stored provider returns
 * at that moment.
 */
package com.bratavio.core;

public final class EvProviderFactory implements ValueSource2<ClientWrapper> {
    private final Provider4<RtbAdapterCache> evProvider;

    public EvProviderFactory(Provider4<RtbAdapterCache> eVProvider) {
        this.evProvider = eVProvider;
    }

    @Override
    public final ClientWrapper get() {
        return new ClientWrapper(this.evProvider.get());
    }
}
