package com.bratavio.core;

/**
 * Status flags and the statistics setting. Kept by AppStatusPreferences.
 */
public interface StatusPreferenceStore {
    boolean getFlag(String key);

    boolean isEnabled(String key);

    boolean isStatisticsEnabled();

    void setFlag(boolean value, String key);

    void setStatisticsEnabled(boolean enabled);
}
