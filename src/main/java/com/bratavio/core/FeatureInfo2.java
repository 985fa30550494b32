package com.bratavio.core;

/**
 * Names under which the features report their status to telemetry (FeatureEvents).
 */
public final class FeatureInfo2 {
    private static final String PIN_CHANGE = "AppPin";
    private static final String SAFE_PE = "SafePe";
    private static final String PRIVACY_ADVISOR = "PrivacyAdvisor";
    private static final String USB_DEBUGGING = "UsbDebugging";
    private static final String DEV_OPTION = "DevOption";
    private static final String SCREEN_TIME = "ScreenTime";
    private static final String APP_LOCK = "AppLock";
    private static final String PHONE_BOOST = "PhoneBoost";
    private static final String WIFI_SECURITY = "WifiSecurity";
    private static final String DATA_BREACH = "DataBreach";
    private static final String SECURE_DELETE = "SecureDelete";
    private static final String WEB_SECURITY = "WebSecurity";
    private static final String PARENTAL_CONTROL = "ParentalControl";
    private static final String ANTI_SPYWARE = "AntiSpyware";

    /** The Play Store before-download scan, as TelemetryReporter reports it. */
    public static final Feature PLAY_SERVICES = new Feature("PlayServices");

    /** Kotlin-style access (FeatureInfo2.INSTANCE.getX()) used by some callers. */
    public static final FeatureInfo2 INSTANCE = new FeatureInfo2();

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

    /** The component name of the USB debugging check of the security score. */
    public static String getUsbDebuggingFeatureKey() {
        return USB_DEBUGGING;
    }

    /** The component name of the developer options check of the security score. */
    public static String getDevOptionFeatureKey() {
        return DEV_OPTION;
    }

    /** The component name of the screen time feature. */
    public static String getScreenTimeFeature() {
        return SCREEN_TIME;
    }

    /** The component name of the App Lock feature. */
    public static String getAppLockFeature() {
        return APP_LOCK;
    }

    /** The component name of the data breach check. */
    public static String getDataBreachFeature() {
        return DATA_BREACH;
    }

    /** The component name of phone boost (feature 5). */
    public static String getPhoneBoostFeature() {
        return PHONE_BOOST;
    }

    /** The component name of secure delete (feature 12). */
    public static String getSecureDeleteFeature() {
        return SECURE_DELETE;
    }

    /** The component name of Wi-Fi security (feature 13). */
    public static String getWifiSecurityFeature() {
        return WIFI_SECURITY;
    }

    /** The component name of web security (safe browsing, feature 8). */
    public static String getWebSecurityFeature() {
        return WEB_SECURITY;
    }

    /** The component name of parental control (safe browsing with blocking, feature 7). */
    public static String getParentalControlFeature() {
        return PARENTAL_CONTROL;
    }

    /** The component key of the antispyware (AntiSpywareService). */
    public static String getFeatureKey() {
        return ANTI_SPYWARE;
    }

    /** The component name of the antispyware, as its telemetry logs show it. */
    public static String getFeatureName() {
        return ANTI_SPYWARE;
    }

    /** A feature under its telemetry name. */
    public static final class Feature {
        private final String featureName;

        Feature(String featureName) {
            this.featureName = featureName;
        }

        public String getFeatureName() {
            return featureName;
        }
    }
}
