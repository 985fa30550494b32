package com.bratavio.platform.features;

import com.bratavio.core.AnalyticsManager;
import com.bratavio.core.TelemetryController;

/**
 * Reports of the features: a feature's on/off status goes into the telemetry store (sent with the
 * next telemetry upload), a user event goes to analytics.
 */
public final class FeatureEvents {

    private FeatureEvents() {
    }

    /**
     * Stores one telemetry record for the feature: its name, whether it is on, and the code the
     * caller passes (the feature's permission/error code).
     */
    public static void reportFeatureStatus(String featureName, boolean enabled, int errorCode) {
        TelemetryController.INSTANCE.saveTelemetry(errorCode, enabled, featureName);
    }

    /**
     * Sends an analytics event. The category is the event and the label its "Action" value;
     * action and value are not part of the analytics event.
     */
    public static void logEvent(String category, String action, String label, Long value) {
        AnalyticsManager.Companion.getInstance().trackEvent(category, label);
    }
}
