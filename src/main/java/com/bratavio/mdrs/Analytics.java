package com.bratavio.mdrs;

import com.bratavio.core.AnalyticsManager;

/**
 * The legacy screens' analytics events (category, action, label, value), handed to the app's
 * AnalyticsManager once it is set up.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackScreen(String screenName) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        if (manager != null) {
            manager.trackScreen("Screen", screenName);
        }
    }

    public void trackEvent(String category, String action, String label, Long value) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        if (manager != null) {
            manager.trackEvent(category, action + " : " + label);
        }
    }
}
