package com.bratavio.mdrs;

import android.content.Context;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.platform.activities.ScrPermissionWarning;
import com.bratavio.platform.permissionmanager.backend.PermissionController;
import com.bratavio.platform.permissionmanager.ui.activities.ScrPermissionList;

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

    /** Opens the permission list, where the user grants what a feature lacks. */
    public static void showPermissionScreen() {
        Intent intent = new Intent(AppController.getAppContext(), ScrPermissionList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppController.getAppContext().startActivity(intent);
    }

    /** The permission warning screen while its prompt flag is set (as the dashboard shows it), else null. */
    public static Intent getWarningIntent(Context context) {
        if (!PrefsHelper.getBoolean(context, "Mobsec", "PREF_SHOW_UPGRADE_PROMPT", false)) {
            return null;
        }
        return new Intent(context, ScrPermissionWarning.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(String permission) {
        return com.bratavio.platform.features.FeatureChecker.Companion.isGranted(permission);
    }
}
