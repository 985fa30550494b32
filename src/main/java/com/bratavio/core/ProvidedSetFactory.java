/*
 * Value source that, on each get, wraps the listener-holder set from its provider in a new
 * ProvidedSet.
 */
package com.bratavio.core;

import java.util.Set;

public final class ProvidedSetFactory implements ValueSource2 {
    private final Provider4<Set<ListenerHolder<SessionBundle>>> provider;

    public ProvidedSetFactory(Provider4<Set<ListenerHolder<SessionBundle>>> provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Casting to ProvidedSetProvider means any other Provider4 implementation fails here with
        // a ClassCastException.
        return new ProvidedSet(((ProvidedSetProvider) this.provider).get());
    }
}
