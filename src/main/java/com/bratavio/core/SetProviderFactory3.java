/*
 * Builds a new ListenerBroadcaster3 around the listener set from its source on each get call.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProviderFactory3 implements ValueFactory {
    private final ValueSource<Set<ListenerEntry<BroadcastTarget>>> setProvider;

    @Override
    public final Object get() {
        // The source must actually be a SetValueFactory; otherwise this cast throws.
        Set set = ((SetValueFactory) setProvider).get();
        return new ListenerBroadcaster3(set);
    }

    public SetProviderFactory3(ValueSource<Set<ListenerEntry<BroadcastTarget>>> setProvider) {
        this.setProvider = setProvider;
    }
}
