package com.bratavio.mdrs;

import com.bratavio.platform.permissionmanager.backend.PermissionController;

/**
 * Rechecks the app's permissions when the user comes back: the flag is set once the last legacy
 * screen stops, and the next screen to start runs the check.
 */
public final class PermissionChecker {
    private static volatile boolean checking;

    private PermissionChecker() {
    }

    public static boolean needsPermissionCheck() {
        return checking;
    }

    public static void setChecking(boolean check) {
        checking = check;
    }

    /** Compares the grant states with the saved ones and refreshes the services when one changed. */
    public static void runPermissionCheck() {
        PermissionController.Companion.checkPermissionChanges();
    }
}
