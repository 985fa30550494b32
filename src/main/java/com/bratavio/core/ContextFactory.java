/*
 * Supplies a Context on demand by reading it from the wrapped provider; get() returns that same
 * Context to callers typed against ValueSource2.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextFactory implements ValueSource2 {

    private final ContextModule module;
    private final Provider4<Context> contextProvider;

    public ContextFactory(ContextModule module, Provider4<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public final Context getContext() {
        // The provider must actually be a ContextProvider, or this cast throws ClassCastException.
        return ((ContextProvider) contextProvider).getContext();
    }

    @Override
    public final Object get() {
        return getContext();
    }
}
