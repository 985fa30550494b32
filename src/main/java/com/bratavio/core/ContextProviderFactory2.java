/*
 * Builds a new StorageBackend on every get(), from the context provider's context and the current
 * ResponseModel.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextProviderFactory2 implements ValueSource2 {
    private final Provider4<Context> contextProvider;
    private final Provider4<ResponseModel> dependencyProvider;

    public ContextProviderFactory2(Provider4<Context> provider, Provider4<ResponseModel> provider2) {
        this.contextProvider = provider;
        this.dependencyProvider = provider2;
    }

    @Override
    public final Object get() {
        // The context provider must be a ContextFactory, or this cast throws ClassCastException.
        return new StorageBackend(((ContextFactory) this.contextProvider).getContext(), this.dependencyProvider.get());
    }
}
