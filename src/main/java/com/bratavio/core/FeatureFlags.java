package com.bratavio.core;

public final class FeatureFlags implements ValueSupplier {
    /**
     * Created eagerly at class load with DefaultTrackingSettings.
     */
    private static FeatureFlags instance = new FeatureFlags();
    private final ValueSupplier<TrackingSettings> provider;

    private FeatureFlags(ValueSupplier<TrackingSettings> supplier) {
        this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(supplier);
    }

    public FeatureFlags() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new DefaultTrackingSettings()));
    }

    /**
     * Each static accessor calls get() again, so settings are read on every call and never cached
     * here.
     */
    public static boolean isLoggingEnabled() {
        return ((TrackingSettings) instance.get()).isPersonalizedAds();
    }

    public static boolean isNetworkEnabled() {
        return ((TrackingSettings) instance.get()).isLimitedAdTracking();
    }

    public static boolean isSyncEnabled() {
        return ((TrackingSettings) instance.get()).isTrackingEnabled();
    }

    public static boolean isTelemetryEnabled() {
        return ((TrackingSettings) instance.get()).isOptedOut();
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
