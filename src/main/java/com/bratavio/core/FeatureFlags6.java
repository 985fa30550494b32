/*
 * Exposes two config values through a static supplier. Both static getters fetch a Config from the
 * shared instance on each call and read one field from it.
 */
package com.bratavio.core;

public final class FeatureFlags6 implements Supplier {
    private static FeatureFlags6 instance = new FeatureFlags6();
    private final Supplier<Config> delegate;

    private FeatureFlags6(Supplier<Config> delegate) {
        this.delegate = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(delegate);
    }

    public FeatureFlags6() {
        // The public constructor builds its source from a new ConfigSource passed through two
        // helper calls, then hands the result to the private constructor.
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new ConfigSource()));
    }

    public static long getFlagValue() {
        return ((Config) instance.get()).getTimeoutMillis();
    }

    public static boolean isFlagEnabled() {
        return ((Config) instance.get()).isAvailable();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
