/*
 * Exposes one boolean remote flag through the `FeatureFlags10` interface.
 */
package com.bratavio.core;

public final class FeatureFlagCleanup implements FeatureFlags10 {
    /**
     * Built once per class load; false is the value given as the flag's default.
     */
    private static final Flag<Boolean> cleanupOnExitFlag = new FlagBuilder(FirebaseConfigNames.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.scheduler.task_thread.cleanup_on_exit", false);

    @Override
    public final boolean isEnabled() {
        return cleanupOnExitFlag.get();
    }
}
