/*
 * Exposes two static feature checks backed by one shared instance. Its get() hands back whatever
 * the wrapped provider supplies. isEnabled and isActive cast that value to Features and read one
 * flag each, so the provider must yield a Features object.
 */
package com.bratavio.core;

public final class FeatureFlags11 implements ValueSupplier3 {
    /**
     * Built eagerly at class load through the public constructor, so both static checks read
     * through this single instance.
     */
    private static FeatureFlags11 instance = new FeatureFlags11();
    private final ValueSupplier3<Features> provider;

    private FeatureFlags11(ValueSupplier3<Features> provider) {
        this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(provider);
    }

    public FeatureFlags11() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new FeaturesSource()));
    }

    public static boolean isEnabled() {
        return ((Features) instance.get()).isEnabled();
    }

    public static boolean isActive() {
        return ((Features) instance.get()).isActive();
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
