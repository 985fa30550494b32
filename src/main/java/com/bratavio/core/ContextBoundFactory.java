/*
 * Factory that builds a new ContextBoundService on each get, using the Context and CacheManager
 * from its two providers.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextBoundFactory implements Factory {
    @Override
    public final Object get() {
        // The providers are cast to ContextProvider and PrefSource, so they must implement those
        // types or the cast throws ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        CacheManager cacheManager = ((PrefSource) dependencyProvider).getCacheManager();
        return new ContextBoundService(context, cacheManager);
    }

    public ContextBoundFactory(Provider3<Context> contextProvider, Provider3<CacheManager> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    private final Provider3<Context> contextProvider;
    private final Provider3<CacheManager> dependencyProvider;
}
