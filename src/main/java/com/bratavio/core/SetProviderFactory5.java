/*
 * Each get() builds a new TtcKeyPairCollection from the current set and dependency of its two
 * providers; setProvider must be a SetProvider, or the cast fails.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProviderFactory5 implements ObjectFactory {
    private final Provider4<Set<TtcKeyPair>> setProvider;
    private final Provider4<SharedDependency> dependencyProvider;

    @Override
    public final Object get() {
        return new TtcKeyPairCollection((Set<TtcKeyPair>) ((SetProvider) setProvider).get(), dependencyProvider.get());
    }

    public SetProviderFactory5(Provider4<Set<TtcKeyPair>> setProvider, Provider4<SharedDependency> dependencyProvider) {
        this.setProvider = setProvider;
        this.dependencyProvider = dependencyProvider;
    }
}
