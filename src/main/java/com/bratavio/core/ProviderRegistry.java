/*
 * EventStream that looks up AdSource entries by class name in the map supplied at construction.
 * The format argument is never read, and a missing name returns whatever the map gives for an
 * absent key.
 */
package com.bratavio.core;

import java.util.Map;

public final class ProviderRegistry<AdT> implements EventStream<AdT> {
    private final Map<String, AdSource<AdT>> providers;

    ProviderRegistry(Map<String, AdSource<AdT>> providers) {
        this.providers = providers;
    }

    @Override
    public final AdSource<AdT> get(int format, String className) {
        return this.providers.get(className);
    }
}
