package com.bratavio.core;

/**
 * Features that report their on/off status to telemetry, with the name they report under.
 */
public enum FeatureType {
    BATTERY("BatterySaver");

    private final String featureName;

    FeatureType(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureName() {
        return featureName;
    }
}
