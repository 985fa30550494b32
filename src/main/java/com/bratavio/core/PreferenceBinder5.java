package com.bratavio.core;

import android.content.SharedPreferences;

/**
 * Screen time settings: the on/off state, the daily limit, the time of the last report sent to the
 * console and the time the info page was accepted. They live in the SharedPreferences given to
 * Companion.init. The state and the limit are also kept in memory; refresh reloads them from the
 * preferences, which ScreenTimeService does when the day changes.
 */
public final class PreferenceBinder5 {
    public static final Companion Companion = new Companion();

    private static PreferenceBinder5 instance;

    private final SharedPreferences preferences;
    private boolean enabled;
    private int limit;

    public PreferenceBinder5(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        refresh();
    }

    /**
     * Null until Companion.init has run.
     */
    public static final PreferenceBinder5 getInstance() {
        return instance;
    }

    public final void refresh() {
        this.enabled = preferences.getBoolean("IsScreenTimeEnable", false);
        this.limit = preferences.getInt("SetScreenTime", 0);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        preferences.edit().putBoolean("IsScreenTimeEnable", enabled).apply();
    }

    /**
     * The daily limit stored by setLimit; 0 until one is set.
     */
    public final int getCount() {
        return limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
        preferences.edit().putInt("SetScreenTime", limit).apply();
    }

    /**
     * 0 until a report has been sent.
     */
    public final long getLastReportTime() {
        return preferences.getLong("ScreenTimeReportDate", 0L);
    }

    public final void setLastReportTime(long time) {
        preferences.edit().putLong("ScreenTimeReportDate", time).apply();
    }

    public final void setScreenTimeInfoAcceptedTime(long time) {
        preferences.edit().putLong("ScreenTimeInfoAcceptedTime", time).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call replaces the shared instance.
         */
        public final void init(SharedPreferences sharedPreferences) {
            instance = new PreferenceBinder5(sharedPreferences);
        }

        /**
         * Throws when init has not run.
         */
        public final PreferenceBinder5 getInstance() {
            if (instance == null) {
                throw new IllegalStateException("PreferenceBinder5 is not initialized");
            }
            return instance;
        }
    }
}
