package com.bratavio.core;

/**
 * Exposes the measurement "freeride engagement fix" flag, which defaults to enabled.
 */
public final class FreerideEngagementFlag implements FeatureToggle2 {
    private static final Flag<Boolean> freerideFixFlag = new FlagBuilder(FirebaseConfigNames.forPackage("com.google.android.gms.measurement")).booleanFlag("measurement.client.freeride_engagement_fix", true);

    @Override
    public final boolean isEnabled() {
        // Always enabled; readiness instead follows the remote flag, whose default is true.
        return true;
    }

    @Override
    public final boolean isReady() {
        return freerideFixFlag.get().booleanValue();
    }
}
