/*
 * Creates a fresh ErrorForwarder on each get call, pairing the current listener broadcaster with
 * the ad config.
 */
package com.bratavio.core;

import com.bratavio.mdrs.AdConfig;

public final class SessionFactory
implements InstanceFactory {
    private final InstanceProvider<ListenerBroadcaster> broadcasterProvider;
    private final InstanceProvider<AdConfig> configProvider;

    @Override
    public final Object get() {
        ListenerBroadcaster listenerBroadcaster = this.broadcasterProvider.get();
        // The config provider must also implement NonNullSupplier, because the config is read
        // through getNonNull after a cast.
        AdConfig adConfig = ((NonNullSupplier) this.configProvider).getNonNull();
        return new ErrorForwarder(listenerBroadcaster, adConfig);
    }

    public SessionFactory(InstanceProvider<ListenerBroadcaster> broadcasterProvider, InstanceProvider<AdConfig> configProvider) {
        this.broadcasterProvider = broadcasterProvider;
        this.configProvider = configProvider;
    }
}
