/*
 * Offers two static flag checks. Each one casts the object returned by the shared instance's
 * ijijijljiijijliil to FeatureFlags and calls the matching method. The instance forwards that call
 * to a delegate made by passing a new FeatureFlagsImpl through jiijijliillliliil and then
 * ijijijljiijijliil.
 */
package com.bratavio.core;

public final class CachedFlags implements nk7 {
    private final nk7<FeatureFlags> delegate;
    /**
     * Created eagerly when the class loads, through the public constructor; both static checks
     * read through this one object.
     */
    private static CachedFlags instance = new CachedFlags();

    private CachedFlags(nk7<FeatureFlags> supplier) {
        this.delegate = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(supplier);
    }

    public CachedFlags() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new FeatureFlagsImpl()));
    }

    public static boolean isRolloutActive() {
        return ((FeatureFlags) instance.ijijijljiijijliil()).isRolloutActive();
    }

    public static boolean isFeatureEnabled() {
        return ((FeatureFlags) instance.ijijijljiijijliil()).isFeatureEnabled();
    }

    @Override
    public final Object ijijijljiijijliil() {
        return this.delegate.ijijijljiijijliil();
    }
}
