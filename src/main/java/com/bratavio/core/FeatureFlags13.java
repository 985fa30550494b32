/*
 * Exposes four feature flags as static methods, and each of them reads the FeatureFlagValues
 * returned by one static instance. That instance is made at class load through the public
 * constructor, which starts from DefaultFlags; get returns whatever the supplier wrapped in the
 * private constructor yields.
 */
package com.bratavio.core;

public final class FeatureFlags13 implements ValueSupplier3 {
    private static FeatureFlags13 instance = new FeatureFlags13();
    private final ValueSupplier3<FeatureFlagValues> flagsProvider;

    private FeatureFlags13(ValueSupplier3<FeatureFlagValues> valueSupplier) {
        this.flagsProvider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(valueSupplier);
    }

    public FeatureFlags13() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new DefaultFlags()));
    }

    public static boolean isAdsEnabled() {
        return ((FeatureFlagValues) instance.get()).isAdsEnabled();
    }

    public static boolean isLoggingEnabled() {
        return ((FeatureFlagValues) instance.get()).isLoggingEnabled();
    }

    public static boolean isDebugEnabled() {
        return ((FeatureFlagValues) instance.get()).isDebugEnabled();
    }

    public static boolean isTestMode() {
        return ((FeatureFlagValues) instance.get()).isTestMode();
    }

    @Override
    public final Object get() {
        // Every static flag call goes through here, so flag values come from the wrapped supplier
        // at the moment of the call.
        return (FeatureFlagValues) flagsProvider.get();
    }
}
