package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bratavio.core.AdminController;
import com.bratavio.core.AppController;
import com.bratavio.core.PermissionRouter;
import com.bratavio.platform.battery.ui.BatterySaverActivity;
import com.bratavio.platform.wifisecurity.ui.WiFiSecurityActivity;

/** What the device supports and allows for the phone dashboard's features. */
public final class FeatureSupportChecker {
    private static volatile boolean blockScreenPending;

    private FeatureSupportChecker() {
    }

    /** Whether a block page is waiting to be shown; the block page clears it when it opens. */
    public static void setBlockScreenPending(boolean pending) {
        blockScreenPending = pending;
    }

    private static boolean hasFeature(String feature) {
        return AppController.getAppContext().getPackageManager().hasSystemFeature(feature);
    }

    /** Call blocker and network monitor need telephony. */
    public static boolean isSupported() {
        return hasFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** The intruder photo needs a front camera. */
    public static boolean isIntruderSupported() {
        return hasFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    public static boolean isDeviceAdminEnabled() {
        return AdminController.isAdminActive();
    }

    /** Asks the user to make this app a device administrator (the system's screen). */
    public static void requestDeviceAdmin(Activity activity, boolean fromDashboard) {
        DashboardFeatureLauncher.start(activity, PermissionRouter.getDeviceAdminIntent());
    }

    public static void launchSafeCharging(Context context) {
        DashboardFeatureLauncher.start(context, BatterySaverActivity.class);
    }

    public static void launchWifiScan(Context context) {
        DashboardFeatureLauncher.start(context, WiFiSecurityActivity.class);
    }
}
