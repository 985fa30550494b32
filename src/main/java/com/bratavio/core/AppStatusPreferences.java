/*
 * A process-wide store of boolean flags backed by SharedPreferences. Companion.initialize must run
 * before Companion.getInstance, or getInstance throws UninitializedPropertyAccessException. The
 * key "applicationStatisticsStatus" is read from AppPinUtil's biometric setting, and it is written
 * to both AppPinUtil and the preferences. The statistics-enabled pair reads and writes
 * MobsecSettings instead.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.bratavio.platform.features.AppPinUtil;

public final class AppStatusPreferences implements StatusPreferenceStore {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until initialize or setInstance runs; each initialize call replaces it with a new
     * store.
     */
    private static StatusPreferenceStore instance;
    private SharedPreferences preferences;

    public AppStatusPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    public static final StatusPreferenceStore getInstance() {
        return instance;
    }

    public static final void setInstance(StatusPreferenceStore statusPreferenceStore) {
        instance = statusPreferenceStore;
    }

    /**
     * A missing key reads as false here, while isEnabled reads a missing key as true.
     */
    @Override
    public boolean getFlag(String key) {
        Intrinsics.checkNotNullParameter(key, "data");
        return this.preferences.getBoolean(key, false);
    }

    @Override
    public boolean isEnabled(String key) {
        Intrinsics.checkNotNullParameter(key, "data");
        // The statistics status is owned by the features module, not by these preferences
        return Intrinsics.areEqual("applicationStatisticsStatus", key) ? AppPinUtil.INSTANCE.isBiometricEnabled() : this.preferences.getBoolean(key, true);
    }

    @Override
    public boolean isStatisticsEnabled() {
        // Reads the status-icon setting in MobsecSettings, not these preferences.
        return MobsecSettings.isStatusIconEnabled();
    }

    /**
     * For the statistics key the preference value is still written, but isEnabled never reads it
     * back, because it asks AppPinUtil instead.
     */
    @Override
    public void setFlag(boolean value, String key) {
        Intrinsics.checkNotNullParameter(key, "data");
        if (Intrinsics.areEqual("applicationStatisticsStatus", key)) {
            AppPinUtil.INSTANCE.setBiometricEnabled(value);
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean(key, value);
        // apply writes to disk in the background, but later getBoolean calls on the same
        // SharedPreferences see the new value at once.
        edit.apply();
    }

    @Override
    public void setStatisticsEnabled(boolean enabled) {
        MobsecSettings.setShowStatusIcon(enabled);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void initialize(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            setInstance(new AppStatusPreferences(sharedPreferences));
        }

        public final StatusPreferenceStore getInstance() {
            StatusPreferenceStore companion = AppStatusPreferences.getInstance();
            if (companion != null) {
                return companion;
            }
            // This throws, so the return null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }
    }
}
