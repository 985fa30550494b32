package com.bratavio.core;

import android.content.SharedPreferences;

/**
 * Holds the SharedPreferences that Main hands over at start. Companion.init publishes one shared
 * instance; each call replaces it.
 */
public final class PreferenceBinder6 {
    public static final Companion Companion = new Companion();

    private static PreferenceBinder6 instance;

    private final SharedPreferences preferences;

    public PreferenceBinder6(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void init(SharedPreferences sharedPreferences) {
            instance = new PreferenceBinder6(sharedPreferences);
        }
    }
}
