/*
 * Holds a process-wide FeatureFlags5 supplier, built once in the static initializer from
 * DefaultFeatureFlags, and exposes its isEnabled answer through a static call.
 */
package com.bratavio.core;

public final class FeatureFlagsHolder implements Supplier {
    private static FeatureFlagsHolder instance;
    private final Supplier<FeatureFlags5> provider;

    public static boolean isEnabled() {
        // Each call goes through get(), so the answer comes from the wrapped supplier and not from
        // a field of this class.
        return ((FeatureFlags5)FeatureFlagsHolder.instance.get()).isEnabled();
    }

    private FeatureFlagsHolder(final Supplier<FeatureFlags5> supplier) {
        this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(supplier);
    }

    public FeatureFlagsHolder() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new DefaultFeatureFlags()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }

    static {
        FeatureFlagsHolder.instance = new FeatureFlagsHolder();
    }
}
