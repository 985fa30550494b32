/*
 * Exposes one boolean flag under the measurement package namespace, defaulting to false; isEnabled
 * reads its current value on every call.
 */
package com.bratavio.core;

public final class MeasurementFlags
implements FlagSource {
    private static final Flag<Boolean> updateWithAnalyticsFix = new FlagBuilder(FirebaseConfigNames.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.collection.service.update_with_analytics_fix", false);

    @Override
    public final boolean isEnabled() {
        return updateWithAnalyticsFix.get().booleanValue();
    }
}
