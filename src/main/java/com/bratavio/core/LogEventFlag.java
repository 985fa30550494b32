/*
 * Reports one boolean measurement flag, read through a FlagBuilder scoped to the Google
 * measurement prefix.
 */
package com.bratavio.core;

public final class LogEventFlag implements LogFlag {
    /**
     * Created once when the class loads and shared by every instance; true is passed as its
     * default.
     */
    private static final Flag<Boolean> LOG_EVENT_AND_BUNDLE_FLAG = new FlagBuilder(FirebaseConfigNames.prefixOf("com.google.android.gms.measurement")).getBoolean("measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isLogEventAndBundleEnabled() {
        return LOG_EVENT_AND_BUNDLE_FLAG.get().booleanValue();
    }
}
