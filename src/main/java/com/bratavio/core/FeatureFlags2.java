/*
 * Exposes two feature toggles through a shared singleton whose FeatureToggle comes from a memoized
 * supplier. As a result, the FlagsSource is obtained once and reused by later get calls.
 */
package com.bratavio.core;

public final class FeatureFlags2 implements Supplier {
    private static FeatureFlags2 INSTANCE = new FeatureFlags2();
    private final Supplier<FeatureToggle> provider;

    private FeatureFlags2(Supplier<FeatureToggle> supplier) {
        // memoize keeps the first result of the wrapped supplier.
        this.provider = com.google.android.gms.internal.measurement.Suppliers.memoize(supplier);
    }

    public FeatureFlags2() {
        this(com.google.android.gms.internal.measurement.Suppliers.ofInstance(new FlagsSource()));
    }

    public static boolean isFeatureAEnabled() {
        return ((FeatureToggle) INSTANCE.get()).isActive();
    }

    public static boolean isFeatureBEnabled() {
        return ((FeatureToggle) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureToggle) this.provider.get();
    }
}
