/*
 * Holds fixed package names for the app's own variants and for system and other apps, a default
 * incoming-call label, and intent-extra keys. The class cannot be constructed from outside, and
 * its only instance is INSTANCE. The private extra keys for app name and package are reachable
 * only through the two instance getters, which is why callers go through INSTANCE rather than
 * static fields.
 */
package com.bratavio.core;

public final class AppConstants5 {

    public static final String AA_NATIVE_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String DEFAULT_APP_INCOMING_CALL = "Incoming Call";
    public static final String DEFAULT_PATTERN = "";
    /**
     * Sole instance; the private constructor prevents any other, and the extra-key getters are
     * instance methods called on it.
     */
    public static final AppConstants5 INSTANCE = new AppConstants5();
    public static final String PACKAGE_GOOGLE_SEARCH = "com.google.android.googlequicksearchbox";
    public static final String PACKAGE_INCOMING_CALL = "com.qh.incoming.call";
    public static final String PACKAGE_PHONE = "com.android.phone";
    public static final String PACKAGE_QUICK_FP = "com.bratavio.fonetastic.mdt";
    public static final String PACKAGE_QUICK_MOBILE = "com.bratavio.platform";
    public static final String PACKAGE_QUICK_OEM = "com.bratavio.oem";
    public static final String PACKAGE_QUICK_TOTAL = "com.bratavio.platform.advance.blue.market";
    public static final String PACKAGE_SETTINGS = "com.android.settings";
    public static final String PKG_NAME = "PKG_NAME";
    private static final String EXTRA_INFO_APP_PKG = "EXTRA_INFO_APP_PKG";
    private static final String EXTRA_INFO_APP_NAME = "EXTRA_INFO_APP_NAME";
    private static final String EXTRA_INFO_APP_IS_INSTALLED = "EXTRA_INFO_APP_IS_INSTALLED";

    private AppConstants5() {
    }

    public final String getExtraInfoAppName() {
        return EXTRA_INFO_APP_NAME;
    }

    public final String getExtraInfoAppPkg() {
        return EXTRA_INFO_APP_PKG;
    }
}
