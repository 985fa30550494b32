/*
 * Wraps the listener set from its provider in a new EventListenerRegistry on each get call.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProviderFactory6 implements ValueSource2 {
    private final Provider4<Set<ListenerHolder<OnEventListener>>> sourceProvider;

    public SetProviderFactory6(Provider4<Set<ListenerHolder<OnEventListener>>> provider4) {
        this.sourceProvider = provider4;
    }

    @Override
    public final Object get() {
        // The provider must be a SetProvider, or this cast throws.
        Set set = ((SetProvider) this.sourceProvider).get();
        return new EventListenerRegistry(set);
    }
}
