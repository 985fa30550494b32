package com.bratavio.mdrs;

/** Whether the app holds a permission (the same check as PermissionChecker's). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermission(String permission) {
        return PermissionChecker.hasPermission(permission);
    }
}
