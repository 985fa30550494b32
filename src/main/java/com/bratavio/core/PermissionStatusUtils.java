/*
 * Reports whether a named permission or special access is granted. isPermissionGranted is the only
 * non-private method: it maps each special name to a dedicated check and sends any other name to
 * the standard runtime permission check. The draw-over, usage-access and write-settings checks
 * first ask isPermissionRequested whether the manifest declares the permission, and report granted
 * when it does not. The SD card check filters the writable storage paths, drops USB OTG ones and
 * tests write access on their common prefix. The methods keep no state, reading everything from
 * the Context and system services, and log through Logger2 only when logging is enabled.
 */
package com.bratavio.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

final class PermissionStatusUtils {
    /**
     * Any storage path containing this substring is treated as USB OTG storage and dropped from
     * the SD card list.
     */
    private static final String FILE_PATH_USBOTG = "/usbotg";
    private static final String LOG_TAG = "PermissionStatusUtils: ";
    private static final String MANUFACTURER_LENOVO = "LENOVO";
    private static final String MANUFACTURER_XIAOMI = "Xiaomi";
    private static final String MODEL_LENOVO_7000 = "Lenovo A7000-a";
    private static final String MODEL_LENOVO_K50 = "Lenovo K50a40";

    @TargetApi(24)
    private static boolean isDataSaverPermissionGranted(Context context) {
        // Below API 24 the background-restriction status does not exist, so the check reports
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return true;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // A missing connectivity service counts as not granted.
        if (connectivityManager == null) return false;
        int restrictBackgroundStatus = connectivityManager.getRestrictBackgroundStatus();
        if (Logger2.loggingEnabled)
            Logger2.logMessage("PermissionSdk", 1,
                    "PermissionStatusUtils: isDataSaverPermissionGranted : Status: " + restrictBackgroundStatus);
        // Disabled and whitelisted both count as granted.
        return restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    @TargetApi(14)
    private static boolean isAccessibilityServiceEnabled(Context context, String packageName) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        if (accessibilityManager == null) return false;
        // Enabled services of every feedback type are returned.
        List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        // Only the package name is compared, so any enabled service belonging to the given package
        // yields true; entries lacking resolve or service info are skipped.
        if (enabledServices != null && !enabledServices.isEmpty())
            for (AccessibilityServiceInfo next : enabledServices) {
                ResolveInfo resolveInfo = next.getResolveInfo();
                if (resolveInfo != null) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null && packageName.equals(serviceInfo.packageName)) return true;
                }
            }
        return false;
    }

    private static boolean isDrawOverAppsPermissionGranted(Context context) {
        // A permission the manifest does not declare is reported as granted; isPermissionRequested
        // also returns false when the package lookup fails, so that case is reported as granted
        // too.
        if (!isPermissionRequested(context, "android.permission.SYSTEM_ALERT_WINDOW")) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("PermissionSdk", 1,
                        "PermissionStatusUtils: isDrawOverAppsPermissionGranted() : Permission not requested");
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    private static boolean isNotificationListenerEnabled(Context context) {
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // A null or empty setting means no listener is enabled; otherwise the check is a plain
        // substring test of this package name against the whole setting string, not a
        // per-component comparison.
        if (TextUtils.isEmpty(enabledListeners)) return false;
        return enabledListeners.contains(context.getPackageName());
    }

    private static List<String> getExternalSdCardPaths(Context context) {
        ArrayList<String> storagePaths = EnginePathProvider.getWritableStoragePathList(context);
        // Returns null, not an empty list, when no writable paths exist, so the caller checks for
        // both.
        if (storagePaths == null || storagePaths.size() <= 0) return null;
        ArrayList<String> arrayList = new ArrayList<>(storagePaths.size());
        for (String path : storagePaths) {
            // Null entries and USB OTG paths are skipped, so the result may still be empty; for
            // example [/storage/sd1, /mnt/usbotg] becomes [/storage/sd1].
            if (path != null && !path.contains(FILE_PATH_USBOTG)) arrayList.add(path);
        }
        return arrayList;
    }

    static boolean isPermissionGranted(Context context, String permission) {
        boolean permissionRuntimeGranted;
        // Null or empty names are rejected up front, since a switch on a null String would throw.
        if (TextUtils.isEmpty(permission)) return false;
        permission.hashCode();
        // The selector starts at 65535, a value no case below uses, so a name matching none of the
        // special strings reaches the default branch.
        char c = 65535;
        // The android.permission names that need a settings or system-service check, plus four
        // bare labels that are not Android permissions, each get their own selector value from 0
        // to 8.
        switch (permission) {
            case "android.permission.WRITE_SETTINGS":
                c = 0;
                break;
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                c = 1;
                break;
            case "android.permission.ACCESS_NOTIFICATION_POLICY":
                c = 2;
                break;
            case "android.permission.SYSTEM_ALERT_WINDOW":
                c = 3;
                break;
            case "DATA_SAVER":
                c = 4;
                break;
            case "L_WRITE_SD_CARD":
                c = 5;
                break;
            case "android.permission.PACKAGE_USAGE_STATS":
                c = 6;
                break;
            case "ACCESSIBILITY_SERVICE":
                c = 7;
                break;
            case "NOTIFICATION_ACCESS":
                c = '\b';
                break;
        }
        // Each selector runs its dedicated check; anything else goes to the ordinary runtime
        // check. For example, android.permission.CAMERA matches no case, keeps 65535, and is
        // answered by ContextCompat.checkSelfPermission.
        switch (c) {
            case 0:
                permissionRuntimeGranted = isWriteSettingsPermissionGranted(context);
                break;
            case 1:
                permissionRuntimeGranted = isAllFilesAccessGranted(context);
                break;
            case 2:
                permissionRuntimeGranted = isNotificationPolicyGranted(context);
                break;
            case 3:
                permissionRuntimeGranted = isDrawOverAppsPermissionGranted(context);
                break;
            case 4:
                permissionRuntimeGranted = isDataSaverPermissionGranted(context);
                break;
            case 5:
                permissionRuntimeGranted = isSdCardPermissionGranted(context);
                break;
            case 6:
                permissionRuntimeGranted = isUsageAccessPermissionGranted(context);
                break;
            case 7:
                permissionRuntimeGranted = isAccessibilityPermissionGranted(context);
                break;
            case '\b':
                permissionRuntimeGranted = isNotificationListenerEnabled(context);
                break;
            default:
                permissionRuntimeGranted = isRuntimePermissionGranted(context, permission);
                break;
        }
        if (!permissionRuntimeGranted) {
            return false;
        }
        return true;
    }

    @TargetApi(24)
    private static boolean isNotificationPolicyGranted(Context context) {
        // Below API 24 access is reported as granted without asking the system; a missing
        // notification service counts as not granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return true;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) return false;
        return notificationManager.isNotificationPolicyAccessGranted();
    }

    private static boolean isAllFilesAccessGranted(Context context) {
        // All files access exists only from API 30, where Environment reports it directly; older
        // versions return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager();
        return false;
    }

    private static boolean isUsageAccessPermissionGranted(Context context) {
        if (!isPermissionRequested(context, "android.permission.PACKAGE_USAGE_STATS")) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("PermissionSdk", 1,
                        "PermissionStatusUtils: isUsageAccessPermissionGranted() : Permission not requested");
            return true;
        }
        // Reported as granted without an AppOps lookup when AppInfoUtils.hasMultipleRunningApps is
        // true or when no activity resolves the usage-access settings intent.
        if (AppInfoUtils.hasMultipleRunningApps(context)
                || UsageAccessIntents.usageAccessSettingsIntent()
                .resolveActivity(context.getPackageManager()) == null)
            return true;
        // The op is checked against this app's own uid and package name.
        int mode = ((AppOpsManager) context.getSystemService("appops"))
                .checkOp("android:get_usage_stats", AppInfoUtils.getUid(context, context.getPackageName()),
                        context.getPackageName());
        if (Logger2.loggingEnabled)
            Logger2.logMessage("PermissionSdk", 1,
                    "PermissionStatusUtils: isUsageAccessPermissionGranted() : Permission status: "
                            + mode);
        // MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all count as not granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    private static boolean isWriteSettingsPermissionGranted(Context context) {
        if (!isPermissionRequested(context, "android.permission.WRITE_SETTINGS")) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("PermissionSdk", 1,
                        "PermissionStatusUtils: isWriteSettingPermissionGranted() : Permission not requested");
            return true;
        }
        // For a declared permission the answer comes from Settings.System.canWrite.
        return Settings.System.canWrite(context);
    }

    private static boolean isDeviceWhitelisted() {
        String model = FeatureGate.getModel();
        String manufacturer = FeatureGate.getManufacturer();
        // True only when FeatureGate.isInactive() holds, the manufacturer is LENOVO ignoring case,
        // and the model is one of the two listed models; every other device returns false.
        if (FeatureGate.isInactive() && MANUFACTURER_LENOVO.equalsIgnoreCase(manufacturer))
            return MODEL_LENOVO_7000.equalsIgnoreCase(model)
                    || MODEL_LENOVO_K50.equalsIgnoreCase(model);
        return false;
    }

    private static boolean isPermissionRequested(Context context, String permission) {
        PackageInfo packageInfo = null;
        if (TextUtils.isEmpty(permission)) return false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Without GET_PERMISSIONS, requestedPermissions is not filled in.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (
                PackageManager.NameNotFoundException e) {
            // A missing package is only logged; packageInfo stays null and the method returns
            // false below.
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("PermissionSdk", 1,
                        "PermissionStatusUtils: isPermissionRequested() : Exception: ", e, true);
            }
        }
        if (packageInfo == null) return false;
        String[] requestedPermissions = packageInfo.requestedPermissions;
        if (requestedPermissions == null) return false;
        // Exact, case-sensitive match against each declared permission; an absent
        // requestedPermissions array means nothing was declared.
        for (String requested : requestedPermissions) {
            if (permission.equals(requested)) return true;
        }
        return false;
    }

    private static boolean isSdCardPermissionGranted(Context context) {
        // No removable storage means there is no SD card to write to, so the check reports
        // granted.
        if (!FeatureGate.hasRemovableStorage(context)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PermissionSdk", 1,
                        "PermissionStatusUtils: isSDCardPermissionGranted() : External SD card not present");
            }
            return true;
        }
        // The listed Lenovo devices are reported as granted without probing any path.
        if (isDeviceWhitelisted()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PermissionSdk", 1,
                        "PermissionStatusUtils: isSDCardPermissionGranted() : White listed device");
            }
            return true;
        }
        List<String> list = getExternalSdCardPaths(context);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PermissionSdk", 1,
                    "PermissionStatusUtils: isSDCardPermissionGranted() : SD card path: " + list);
        }
        // Write access is probed only on the common prefix of the remaining paths; when the list
        // is null or empty, or the prefix is empty, control falls through to granted.
        if (list != null && list.size() > 0) {
            String commonPrefix = NewsFile.commonPrefix(list);
            if (!TextUtils.isEmpty(commonPrefix)) {
                boolean hasWritePermission = NewsFile.hasWritePermission(context, commonPrefix);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PermissionSdk", 1,
                            "PermissionStatusUtils: isSDCardPermissionGranted() : Common path: "
                                    + commonPrefix + " hasPermission: " + hasWritePermission);
                }
                return hasWritePermission;
            }
        }
        return true;
    }

    private static boolean isAccessibilityPermissionGranted(Context context) {
        // Checks accessibility services belonging to this app's own package.
        return isAccessibilityServiceEnabled(context, context.getPackageName());
    }

    private static boolean isRuntimePermissionGranted(Context context, String permission) {
        // Covers every name not handled by the special cases.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
