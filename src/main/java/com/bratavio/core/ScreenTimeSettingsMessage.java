package com.bratavio.core;

import java.util.ArrayList;

/**
 * Screen time settings exchanged with the central console: the state (1 on, 0 off), the daily
 * limit and each app's usage.
 */
public final class ScreenTimeSettingsMessage {
    private int enabled;
    private int limit;
    private ArrayList<AppScreenTime2> appUsage;

    public ScreenTimeSettingsMessage(int enabled, int limit, ArrayList<AppScreenTime2> appUsage) {
        this.enabled = enabled;
        this.limit = limit;
        this.appUsage = appUsage;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public String toString() {
        return "ScreenTimeSettingsMessage(enabled=" + enabled + ", limit=" + limit + ", appUsage=" + appUsage + ")";
    }
}
