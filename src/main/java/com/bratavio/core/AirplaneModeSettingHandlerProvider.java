/*
 * Builds a new AirplaneModeSettingHandler on every provide() call. It fetches a Context and a
 * ConfigStore from the two injected providers at that moment and hands on the store's settings
 * field.
 */
package com.bratavio.core;

import android.content.Context;

/**
 * Provides new {@link AirplaneModeSettingHandler} instances.
 */
public final class AirplaneModeSettingHandlerProvider implements ValueSource2<AirplaneModeSettingHandler> {


    private final SettingsStore2 module;
    private final Provider4<Context> contextProvider;
    private final Provider4<ConfigStore> settingsProvider;

    public AirplaneModeSettingHandlerProvider(final SettingsStore2 module, final Provider4<Context> contextProvider,
                       final Provider4<ConfigStore> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final AirplaneModeSettingHandler provide() {
        // The providers are cast to ContextSource and ConfigStoreSource here. Any other Provider4
        // implementation therefore fails with ClassCastException on the first provide(), not at
        // construction.
        Context context = ((ContextSource) contextProvider).get();
        ConfigStore configStore = ((ConfigStoreSource) settingsProvider).get();
        return new AirplaneModeSettingHandler(context, configStore.settings);
    }
}
