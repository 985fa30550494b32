/*
 * Builds an AdEventDispatcher from the set of ThreatEventListener holders supplied by its
 * provider.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProviderFactory8 implements mu7 {
    private final wu7<Set<ListenerHolder<ThreatEventListener>>> provider;

    @Override
    public final Object ijijijljiijijliil() {
        // The provider must actually be a uu7 or the cast throws. Each call fetches the set again
        // and builds a new dispatcher.
        Set<ListenerHolder<ThreatEventListener>> listeners = ((uu7) this.provider).ijijijljiijijliil();
        return new AdEventDispatcher(listeners);
    }

    public SetProviderFactory8(wu7<Set<ListenerHolder<ThreatEventListener>>> provider) {
        this.provider = provider;
    }
}
