/*
 * Wraps a provider of listener-entry sets and builds a new ListenerSetDispatcher around the
 * provided set on each get call.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProviderAdapter implements ValueSource2<ListenerSetDispatcher> {
    private final Provider4<Set<ListenerEntry<SetListener>>> provider;

    @Override
    public final ListenerSetDispatcher get() {
        // The cast requires the provider to be a SetValueSource; any other implementation throws
        // ClassCastException here.
        Set set = ((SetValueSource) this.provider).get();
        return new ListenerSetDispatcher(set);
    }

    public SetProviderAdapter(Provider4<Set<ListenerEntry<SetListener>>> provider) {
        this.provider = provider;
    }
}
