/*
 * Holds fixed string keys for URL schemes, preferences and web-security settings, along with three
 * permission lists, a singleton instance and two private strings set in the static block.
 */
package com.bratavio.core;

public final class AppConstants2
{
    public static final String SCHEME_HTTP = "http";
    public static final String URL_PROTOCOL = "http://";
    public static final String SCHEME_WWW = "www.";
    public static final String KEY_PC_PREVENT_INSTAvLLATION = "KEY_PC_PREVENT_INSTAvLLATION";
    public static final String KEY_WS_SET_DEFAULT = "KEY_WS_SET_DEFAULT";
    public static final String KEY_WS_BP_PROTECTION_IS_ENABLED = "KEY_WS_BP_PROTECTION_IS_ENABLED";
    public static final String KEY_WS_IS_ENABLED = "KEY_WS_IS_ENABLED";
    public static final String PREF_WEB_SECURITY = "PREF_WEB_SECURITY";
    public static final String PREF_LAST_VISITED_URL = "PREF_LAST_VISITED_URL";
    public static final String PREF_ACCESS_SUPPORT = "PREF_ACCESS_SUPPORT";
    public static final String PREF_ACCESS_NOTIFIED = "PREF_ACCESS_NOTIFIED";
    public static final String PREF_PC_PREVENT_INSTALLATION = "PREF_PC_PREVENT_INSTALLATION";
    public static final String SSP_QHMOBSEC = "qhmobsec";
    public static final AppConstants2 INSTANCE;
    public static final String[] PERMISSIONS_FULL;
    public static final String[] PERMISSIONS_USAGE;
    public static final String[] PERMISSIONS_ACCESSIBILITY;
    private static String REGISTERED_EMAIL_ID;
    private static String PARENTAL_CONTROL_TOOLBAR;
    
    /**
     * Returns the label assigned in the static block; the field is private, and no other code in
     * this class writes it.
     */
    public final String getParentalControlToolbar() {
        return PARENTAL_CONTROL_TOOLBAR;
    }

    /**
     * Private, so INSTANCE is the only instance that can exist.
     */
    private AppConstants2() {
        super();
    }

    static {
        INSTANCE = new AppConstants2();

        // Lists the usage-stats, accessibility-service and overlay entries; the two narrower
        // arrays below each hold one of these entries.
        PERMISSIONS_FULL = new String[]{
                "android.permission.PACKAGE_USAGE_STATS",
                "ACCESSIBILITY_SERVICE",
                "android.permission.SYSTEM_ALERT_WINDOW"
        };

        PERMISSIONS_USAGE = new String[]{
                "android.permission.PACKAGE_USAGE_STATS"
        };

        PERMISSIONS_ACCESSIBILITY = new String[]{
                "ACCESSIBILITY_SERVICE"
        };

        REGISTERED_EMAIL_ID = "email_id";

        PARENTAL_CONTROL_TOOLBAR = "Smart Parenting";
    }
}
