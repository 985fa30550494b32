/*
 * Adapts a SettingsStore2 to ValueSource2. Both getResult and the typed get call the wrapped
 * store's get each time, with no caching.
 */
package com.bratavio.core;

public final class ProviderAdapter2 implements ValueSource2 {
    private final SettingsStore2 provider;

    public ProviderAdapter2(SettingsStore2 s) {
        this.provider = s;
    }

    @Override
    public final Object getResult() {
        return this.provider.get();
    }

    public final AdWebView get() {
        return this.provider.get();
    }
}
