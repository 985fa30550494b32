package com.bratavio.platform.features;

import com.bratavio.core.PermissionResultListener;
import com.bratavio.platform.permissionmanager.backend.PermissionController;

import java.util.List;

/**
 * A feature's permissions by its id (2 anti-theft, 6 intruder, 7 parental control, 8 web
 * security, 19 YouTube, 20 screen time, 21 YouTube Shorts), through the permission manager.
 */
public final class FeatureRegistry {
    private FeatureRegistry() {
    }

    /** The feature's permissions that are not granted yet. */
    public static List<String> getPermissionsFor(int featureId) {
        return PermissionController.Companion.getDeniedPermissions(featureId);
    }

    /** True when every permission the feature requires is granted. */
    public static boolean isFeatureAvailable(int featureId) {
        return PermissionController.Companion.allGranted(featureId);
    }

    public static boolean isEnabled(int featureId) {
        return isFeatureAvailable(featureId);
    }

    /** A console policy setting (a feature id) is on when all of its permissions are granted. */
    public static boolean isSettingEnabled(int featureId) {
        return isFeatureAvailable(featureId);
    }

    /** The error codes the console gets for a setting: the permissions it still lacks. */
    public static java.util.ArrayList<String> getErrorCodes(int featureId) {
        return new java.util.ArrayList<>(getPermissionsFor(featureId));
    }

    /** Asks for the feature's missing permissions; the result goes to the listener. */
    public static void requestPermission(int featureId, PermissionResultListener listener) {
        PermissionController.Companion.requestPermission(featureId, listener, false);
    }
}
