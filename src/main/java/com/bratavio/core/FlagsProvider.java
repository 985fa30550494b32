/*
 * Wraps a supplier of FeatureFlags, built by default around a FeatureFlagsImpl. Static checks read
 * the shared instance, so callers can query the enabled and tracking flags without holding a
 * reference.
 */
package com.bratavio.core;

import com.google.android.gms.internal.measurement.t;

public final class FlagsProvider implements ValueSupplier3 {
    private final ValueSupplier3<FeatureFlags> provider;
    /**
     * Created eagerly when the class loads; both static checks go through this one object.
     */
    private static FlagsProvider instance = new FlagsProvider();

    private FlagsProvider(ValueSupplier3<FeatureFlags> provider) {
        this.provider = t.ijijijljiijijliil(provider);
    }

    public FlagsProvider() {
        this(t.jiijijliillliliil(new FeatureFlagsImpl()));
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) instance.get()).isEnabled();
    }

    public static boolean isTracking() {
        return ((FeatureFlags) instance.get()).isTracking();
    }

    public final Object get() {
        // Returns whatever the wrapped supplier yields, cast to FeatureFlags.
        return (FeatureFlags) this.provider.get();
    }
}
