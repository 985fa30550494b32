/*
 * Exposes three boolean feature switches through a static instance built once at class load from a
 * FeatureSettingsImpl. Each static check calls get on that instance, which asks the stored
 * supplier for a FeatureSettings and reads one flag from it.
 */
package com.bratavio.core;

import com.google.android.gms.internal.measurement.t;

public final class FeatureFlags12 implements Supplier
{

    public static boolean isFeatureOneEnabled() {
        return ((FeatureSettings)instance.get()).featureOneEnabled();
    }

    public static boolean isFeatureTwoEnabled() {
        return ((FeatureSettings)instance.get()).featureTwoEnabled();
    }

    public static boolean isFeatureThreeEnabled() {
        return ((FeatureSettings)instance.get()).featureThreeEnabled();
    }

    private FeatureFlags12(Supplier<FeatureSettings> supplier) {
        this.provider = t.ijijijljiijijliil(supplier);
    }

    public FeatureFlags12() {
        this(t.jiijijliillliliil(new FeatureSettingsImpl()));
    }

    @Override
    public final Object get() {
        return (FeatureSettings)this.provider.get();
    }

    private final Supplier<FeatureSettings> provider;

    /**
     * Initialised when the class loads, before any static check can run, so those checks never see
     * a null instance.
     */
    private static FeatureFlags12 instance = new FeatureFlags12();
}
