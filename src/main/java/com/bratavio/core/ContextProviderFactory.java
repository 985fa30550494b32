/*
 * Supplies a new ContextHolder on each get, wrapping the Context read from the injected provider
 * at the time of that call.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextProviderFactory implements ValueSource {
    private final ValueProvider<Context> contextProvider;

    public ContextProviderFactory(ValueProvider<Context> valueProvider) {
        this.contextProvider = valueProvider;
    }

    @Override
    public final Object get() {
        // The injected provider must really be a ContextProvider, or this cast throws
        // ClassCastException.
        return new ContextHolder(((ContextProvider) this.contextProvider).getContext());
    }
}
