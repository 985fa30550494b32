package com.bratavio.core;

import android.content.SharedPreferences;

/**
 * Privacy Advisor settings, kept in the SharedPreferences given to Companion.init.
 */
public final class PreferenceBinder2 {
    public static final Companion Companion = new Companion();

    private static PreferenceBinder2 instance;

    private final SharedPreferences preferences;

    public PreferenceBinder2(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * Null until Companion.init has run.
     */
    public static final PreferenceBinder2 getInstance() {
        return instance;
    }

    /**
     * The info page flag: true until the info page has been passed.
     */
    public final boolean isInformationEnabled() {
        return preferences.getBoolean("privacyAdvisorInfo", true);
    }

    public final void setInformationEnabled(boolean enabled) {
        preferences.edit().putBoolean("privacyAdvisorInfo", enabled).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call replaces the shared instance.
         */
        public final void init(SharedPreferences sharedPreferences) {
            instance = new PreferenceBinder2(sharedPreferences);
        }

        /**
         * Throws when init has not run.
         */
        public final PreferenceBinder2 getInstance() {
            if (instance == null) {
                throw new IllegalStateException("PreferenceBinder2 is not initialized");
            }
            return instance;
        }
    }
}
