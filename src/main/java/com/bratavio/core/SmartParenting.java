package com.bratavio.core;

/**
 * Smart Parenting (parental control over web and apps): its switch, the web-category sync in
 * progress, and its step on an app upgrade.
 */
public final class SmartParenting {
    private static volatile boolean syncing;

    private SmartParenting() {
    }

    /**
     * Smart Parenting runs while web security is on.
     */
    public static boolean isEnabled() {
        return WebSecuritySettings2.Companion.getInstance().isWebSecurityEnabled();
    }

    public static boolean isSyncing() {
        return syncing;
    }

    public static void setSyncing(boolean isSyncing) {
        syncing = isSyncing;
    }

    /**
     * After an upgrade the Play Store categories of the installed apps are fetched if they were not
     * fetched before (app blocking by category needs them).
     */
    public static void onAppUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "SmartParenting : onAppUpgrade " + oldVersion + " -> " + newVersion);
        }
        if (isEnabled()) {
            AppCategoryController.INSTANCE.fetchCategoryIfNeeded(AppController.getAppContext());
        }
    }
}
