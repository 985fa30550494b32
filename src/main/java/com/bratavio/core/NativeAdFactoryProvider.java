/*
 * Builds a new NativeAdFactory on every get() call from the two injected providers.
 */
package com.bratavio.core;

public final class NativeAdFactoryProvider implements ValueSource2 {
    private final Provider4<NativeJsExecutor> adConfigProvider;
    private final Provider4<TimestampProvider> settingsProvider;
    @Override
    public final Object get() {
        // The first provider must also be a ValueWrapper2, because its value is read through a
        // cast to fetchValue(). Otherwise get() throws ClassCastException.
        NativeJsExecutor config = ((ValueWrapper2) this.adConfigProvider).fetchValue();
        TimestampProvider settings = this.settingsProvider.get();
        return new NativeAdFactory(config, settings);
    }
    public NativeAdFactoryProvider(Provider4<NativeJsExecutor> adConfig, Provider4<TimestampProvider> settings) {
        this.adConfigProvider = adConfig;
        this.settingsProvider = settings;
    }
}
