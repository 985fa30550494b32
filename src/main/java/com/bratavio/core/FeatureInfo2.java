package com.bratavio.core;

/**
 * Names under which the features report their status to telemetry (FeatureEvents).
 */
public final class FeatureInfo2 {
    private static final String PIN_CHANGE = "AppPin";
    private static final String SAFE_PE = "SafePe";
    private static final String PRIVACY_ADVISOR = "PrivacyAdvisor";

    private FeatureInfo2() {
    }

    /** The component name of a PIN set or change. */
    public static String getPinChangeEvent() {
        return PIN_CHANGE;
    }

    /** The component name of the safe payment (SafePe) feature. */
    public static String getSafePeFeature() {
        return SAFE_PE;
    }

    /** The component name of the Privacy Advisor feature. */
    public static String getPrivacyAdvisorFeature() {
        return PRIVACY_ADVISOR;
    }
}
