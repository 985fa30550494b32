/*
 * Supplies a Set by passing the lifecycle gate provider's current instance to
 * SettingsStore2.provideListeners and checking it with Preconditions5.checkNotNullProvides; each
 * get() asks the provider again.
 */
package com.bratavio.core;

import java.util.Set;

public final class MultibindingSetFactory implements Factory {

    private final SettingsStore2 module;
    private final Provider4<LifecycleGate> lifecycleGateProvider;

    @Override
    public final Object get() {
        Set set = SettingsStore2.provideListeners(lifecycleGateProvider.get());
        Preconditions5.checkNotNullProvides(set);
        return set;
    }

    public MultibindingSetFactory(SettingsStore2 module, Provider4<LifecycleGate> lifecycleGateProvider) {
        this.module = module;
        this.lifecycleGateProvider = lifecycleGateProvider;
    }
}
