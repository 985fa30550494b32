package com.bratavio.mdrs;

/** What the console policy screens do once a policy is dealt with. */
public final class FeatureHelper {
    private FeatureHelper() {
    }

    /** The policy asked for nothing that is still off: its saved settings are done with. */
    public static void markPolicyViewed() {
        ErrorCodeFormatter.reset();
    }

    /**
     * The policy's features were turned on. Telling the console so is the feature-status report's
     * job (rdm/RDMNotification: updateFeatureStatus), so nothing is sent from here.
     */
    public static void onFeatureEnabled() {
    }

    /** Every saved policy setting is on again: the console gets the device's feature status. */
    public static void updateFeatureStatus() {
        com.bratavio.platform.rdm.RDMNotification.sendMobileNotificationCall();
    }
}
