package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.platform.features.WebsecurityUtil;
import com.bratavio.platform.permissionmanager.backend.PermissionController;

/** Opens web security (safe browsing) and parental control from the phone dashboard. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    public static void launchWebSecurity(Context context) {
        WebsecurityUtil.startSafeBrowsing(context, false);
    }

    public static void launchParentalControl(Context context) {
        WebsecurityUtil.startSmartParenting(context, false);
    }

    /** Has the enabled services re-read which permissions are granted. */
    public static void refreshPermissionStatus() {
        PermissionController.Companion.refreshPermissions();
    }
}
