/*
 * Builds a new CachedProvider on each get call from the network-state provider, the constant
 * 10000L and a TimestampProvider. The network provider is cast to NetworkStateProvider, so any
 * other implementation fails with ClassCastException.
 */
package com.bratavio.core;

public final class TimedCacheFactory implements ValueSource2 {

    private final Provider4<TimestampProvider> configProvider;

    private final Provider4<NetworkState> networkProvider;

    @Override
    public final Object get() {
        return new CachedProvider<>(((NetworkStateProvider) this.networkProvider).get(), 10000L, this.configProvider.get());
    }

    public TimedCacheFactory(Provider4<NetworkState> networkProvider, Provider4<TimestampProvider> configProvider) {
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
    }
}
