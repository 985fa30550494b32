/*
 * Factory that, on each get(), fetches a PurchaseManager from its provider and passes it to
 * SettingsStore2.provideDataSource, returning the result.
 */
package com.bratavio.core;

public final class DependencyProvider implements Factory {
    private final SettingsStore2 module;
    private final Provider3<PurchaseManager> provider;

    @Override
    public final Object get() {
        return SettingsStore2.provideDataSource(provider.get());
    }

    public DependencyProvider(SettingsStore2 settingsStore, Provider3<PurchaseManager> purchaseManagerProvider) {
        module = settingsStore;
        provider = purchaseManagerProvider;
    }
}
