package com.bratavio.core;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The app's device administrator: the receiver the system binds as admin, and the calls made
 * through it (is it active, remove it, set the device password, lock the device).
 */
public class AdminController extends DeviceAdminReceiver {
    private static AdminController instance;

    public static synchronized AdminController getInstance() {
        if (instance == null) {
            instance = new AdminController();
        }
        return instance;
    }

    private static DevicePolicyManager policyManager() {
        return (DevicePolicyManager) AppController.getAppContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    public static ComponentName getAdminComponent() {
        return new ComponentName(AppController.getAppContext(), AdminController.class);
    }

    public static boolean isSupported() {
        return AppController.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_DEVICE_ADMIN);
    }

    public static boolean isDeviceAdminSupported() {
        return isSupported();
    }

    public static boolean isAdminActive() {
        DevicePolicyManager dpm = policyManager();
        return dpm != null && dpm.isAdminActive(getAdminComponent());
    }

    public static void removeAdmin() {
        if (isAdminActive()) {
            policyManager().removeActiveAdmin(getAdminComponent());
        }
    }

    /** Sets (or with null / "" clears) the device's lock password; false where the system refuses. */
    public static boolean setPassword(String password) {
        if (!isAdminActive()) {
            return false;
        }
        try {
            return policyManager().resetPassword(password, 0);
        } catch (RuntimeException e) {
            if (Logger2.loggingEnabled) Logger2.logWithThrowable("AdminController", 5, "setPassword", e);
            return false;
        }
    }

    /** Hands the screen over to the system lock screen. */
    public static void releaseAdmin() {
        if (isAdminActive()) {
            policyManager().lockNow();
        }
    }

    /** The holds anti-theft keeps on the phone, for a remote unlock to release. */
    public com.bratavio.platform.admin.UnlockFeatures getUnlockFeatures() {
        return new com.bratavio.platform.admin.UnlockFeatures();
    }

    /**
     * A wrong unlock of the device. With intruder detection on, the intruder service takes a
     * photo of whoever tried.
     */
    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        if (IntruderPreferences.getInstance().isIntruderEnabled()) {
            IntruderUtils.startIntruderService(context);
        }
    }
}
