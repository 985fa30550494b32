package com.bratavio.mdrs;

/** Permission checks of the legacy licence screens. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionChecker.hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }
}
