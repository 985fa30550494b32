/*
 * On each get(), asks the module to build a value from the set that the set provider supplies.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProviderFactory7 implements Factory {
    @Override
    public final Object get() {
        // The cast requires setProvider to be a SetFactory.
        return module.provide(((SetFactory) setProvider).get());
    }

    private final SettingsStore2 module;
    private final Provider3<Set<ExecutorTask<ReadyCallback>>> setProvider;

    public SetProviderFactory7(SettingsStore2 module, Provider3<Set<ExecutorTask<ReadyCallback>>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }
}
