/*
 * Builds a new AdService on every get() call from four injected providers, wraps it with the
 * background executor in a ListenerHolder and caches nothing, so each call re-reads every
 * provider.
 */
package com.bratavio.core;

import android.content.Context;

public final class AdServiceFactory implements ValueSource2 {
    private final ComponentBinder module;
    private final Provider4<Context> contextProvider;
    private final Provider4<SdkVersionParcel> clockProvider;
    private final Provider4<AdConfig3> adStoreProvider;
    private final Provider4<ConfigStore> adConfigProvider;

    public AdServiceFactory(ComponentBinder componentBinder, Provider4<Context> provider4, Provider4<SdkVersionParcel> provider42, Provider4<AdConfig3> provider43, Provider4<ConfigStore> provider44) {
        this.module = componentBinder;
        this.contextProvider = provider4;
        this.clockProvider = provider42;
        this.adStoreProvider = provider43;
        this.adConfigProvider = provider44;
    }

    @Override // com.bratavio.core.ValueSource2
    public final Object get() {
        // The last three providers are cast to narrower types so their specific getters can be
        // called; a provider that does not implement that type throws ClassCastException here, not
        // at construction.
        return new ListenerHolder(new AdService(this.contextProvider.get(), ((PrefSource) this.clockProvider).get(), ((NonNullSupplier) this.adStoreProvider).getNonNull(), ((ComponentFactory2) this.adConfigProvider).getNonNull()), ExecutorModule.backgroundExecutor);
    }
}
