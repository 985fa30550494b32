/*
 * Exposes a collection flag through one static instance: isEnabled asks that instance for its
 * CollectionFlagProvider and returns isCollectionEnabled.
 */
package com.bratavio.core;


public final class SafetyFlagsProvider implements Supplier {
    public static boolean isEnabled() {
        return ((CollectionFlagProvider) instance.get()).isCollectionEnabled();
    }

    private final Supplier<CollectionFlagProvider> provider;
    private static SafetyFlagsProvider instance = new SafetyFlagsProvider();

    public SafetyFlagsProvider() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new MeasurementCollectionFlag()));
    }

    private SafetyFlagsProvider(Supplier<CollectionFlagProvider> provider) {
        this.provider = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(provider);
    }

    @Override
    public final Object get() {
        // The value comes from the supplier stored by the constructor; the public constructor
        // starts from a new MeasurementCollectionFlag.
        return (CollectionFlagProvider) this.provider.get();
    }
}
