package com.bratavio.core;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The system screens where the user grants the special permissions that are not runtime
 * permissions (accessibility, usage access, overlay, write settings, DND, device admin, all-files
 * access, notification access, SD card folder), and the app's own details screen.
 */
public final class PermissionRouter {

    private PermissionRouter() {
    }

    private static Uri packageUri() {
        return Uri.parse("package:" + AppController.getAppContext().getPackageName());
    }

    public static Intent getAccessibilityIntent() {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    public static Intent getUsageAccessIntent() {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    public static Intent getWriteSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    public static Intent getOverlayIntent() {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri());
    }

    /**
     * Background location is granted from the app's details screen ("Allow all the time").
     */
    public static Intent getBackgroundLocationIntent() {
        return settingsIntent();
    }

    public static Intent getDndIntent() {
        return new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
    }

    public static Intent getDeviceAdminIntent() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, AdminController.getAdminComponent());
        return intent;
    }

    public static Intent getManageStorageIntent() {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri());
    }

    public static Intent getNotificationListenerIntent() {
        return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }

    /**
     * The folder picker: the user picks the SD card's root to give the app write access to it.
     */
    public static Intent getSdCardIntent() {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
    }

    /**
     * The app's details screen in the system settings (its permissions are there).
     */
    public static Intent settingsIntent() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri());
    }
}
