/*
 * Supplies a new ListenerHolder on each get call, built from the PurchaseManager that
 * sessionProvider currently returns and the shared ExecutorModule.EXECUTOR.
 */
package com.bratavio.core;

public final class SettingsSupplier implements Factory
{
    private final SettingsStore settings;
    private final Provider4<PurchaseManager> sessionProvider;

    @Override
    public final Object get() {
        return new ListenerHolder<>(this.sessionProvider.get(), ExecutorModule.EXECUTOR);
    }

    public SettingsSupplier(final SettingsStore settings, final Provider4<PurchaseManager> sessionProvider) {
        this.settings = settings;
        this.sessionProvider = sessionProvider;
    }
}
