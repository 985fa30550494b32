package com.bratavio.platform.components.services;

import com.bratavio.mdrs.Analytics;

/**
 * The legacy analytics entry point: its holder hands each event (category, action, label) to the
 * app's Analytics.
 */
public final class AnalyticsService {
    private AnalyticsService() {
    }

    public static final class AnalyticsServiceHolder {
        private static final AnalyticsServiceHolder INSTANCE = new AnalyticsServiceHolder();

        public static AnalyticsServiceHolder getInstance() {
            return INSTANCE;
        }

        public void trackEvent(String category, String action, String label) {
            Analytics.getInstance().trackEvent(category, action, label, null);
        }
    }
}
