package com.bratavio.core;

/**
 * Extra keys of the SafePe intents and dialog arguments: the app's package, its label and the
 * new-install flag.
 */
public final class IntentExtras {
    private static final String KEY_PACKAGE_NAME = "PACKAGE_NAME";
    private static final String KEY_APP_NAME = "APP_NAME";
    private static final String KEY_FLAG = "IS_NEW_APP";

    private IntentExtras() {
    }

    public static String packageKey() {
        return KEY_PACKAGE_NAME;
    }

    public static String appNameKey() {
        return KEY_APP_NAME;
    }

    public static String flagKey() {
        return KEY_FLAG;
    }
}
