package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.platform.mobile.ui.settings.SettingsActivity;

/**
 * Opens the settings and contact pages from the legacy menu, and counts the legacy screens now
 * started, so the last one to stop knows the app went to the background.
 */
public final class SettingsNavigator {
    private static int startedScreens;
    private static volatile boolean syncRequired;
    private static volatile boolean prompted;
    private static volatile Object pendingDialog;

    private SettingsNavigator() {
    }

    /** Called with false when a screen starts and with true when it stops (goes to the background). */
    public static synchronized void setForeground(boolean stopped) {
        startedScreens = stopped ? Math.max(0, startedScreens - 1) : startedScreens + 1;
    }

    /** The legacy screens started and not yet stopped. */
    public static synchronized int getPendingCount() {
        return startedScreens;
    }

    /** Whether a legacy screen is started and not yet stopped. */
    public static synchronized boolean isScreenOpen() {
        return startedScreens > 0;
    }

    /** Whether a settings page (ScrPcSettings) has been shown once, so a later return may prompt. */
    public static boolean isPrompted() {
        return prompted;
    }

    public static void setPrompted(boolean isPrompted) {
        prompted = isPrompted;
    }

    /** The dialog waiting to be shown over a reopened settings page; null while none waits. */
    public static Object getPendingDialog() {
        return pendingDialog;
    }

    public static void setSyncRequired(boolean required) {
        syncRequired = required;
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static void openContactUs(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.bratavio.platform.components.activities.ScrSupportContactUs"));
    }
}
