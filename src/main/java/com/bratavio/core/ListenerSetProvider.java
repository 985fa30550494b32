/*
 * Factory whose get() reads a set of listener holders from the wrapped provider, which must be a
 * ProviderImpl, and wraps that set in a new EventRegistry.
 */
package com.bratavio.core;

import java.util.Set;

public final class ListenerSetProvider implements Factory {
    private final Provider4<Set<ListenerHolder<Refreshable3>>> provider;

    @Override
    public final Object get() {
        Set set = ((ProviderImpl) provider).get();
        return new EventRegistry(set);
    }

    public ListenerSetProvider(Provider4<Set<ListenerHolder<Refreshable3>>> provide) {
        provider = provide;
    }
}
