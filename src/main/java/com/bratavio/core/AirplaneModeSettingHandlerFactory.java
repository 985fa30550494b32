/*
 * Builds an AirplaneModeSettingHandler on each get call by pulling a Context and a ConfigStore
 * from the two injected providers, then passing the context and the store's settings into the
 * handler's constructor.
 */
package com.bratavio.core;

import android.content.Context;

public final class AirplaneModeSettingHandlerFactory implements ValueSource2<AirplaneModeSettingHandler> {
    private final ComponentBinder module;
    private final Provider4<Context> contextProvider;
    private final Provider4<ConfigStore> settingsProvider;

    public final AirplaneModeSettingHandler get() {
        // The casts require the injected providers to be a ContextFactory and a ComponentFactory2.
        // Any other Provider4 implementation fails here with a ClassCastException.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        ConfigStore store = ((ComponentFactory2) this.settingsProvider).getStore();
        // A new handler is created on every call and nothing is cached, so two calls give two
        // distinct handlers.
        return new AirplaneModeSettingHandler(context, store.settings);
    }

    public AirplaneModeSettingHandlerFactory(ComponentBinder module, Provider4<Context> contextProvider, Provider4<ConfigStore> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }
}
