package com.bratavio.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import java.util.ArrayList;

final class RapidScanController {
    private static final String TAG = "RapidScanController: ";

    /**
     * Returns true only when the database helper yields a non-null database.
     */
    public static boolean init(Context context) {
        boolean loggingEnabled = Logger2.loggingEnabled;
        boolean z6 = true;
        if (loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: init()");
        }
        if (RapidScanDatabaseHelper.getDatabase(context) == null) {
            z6 = false;
        }
        return z6;
    }

    /**
     * Returns false if the package cannot be found or the insert returns a negative value.
     */
    public static boolean onAppInstalled(Context context, String str) {
        boolean loggingEnabled = Logger2.loggingEnabled;
        boolean z6 = true;
        if (loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: onAppInstalled() : Package name: " + str);
        }
        CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, str);
        if (coreApplicationInfo == null) {
            return false;
        }
        if (AppDetailsDbController.insert(coreApplicationInfo) < 0) {
            z6 = false;
        }
        return z6;
    }

    public static boolean onAppUpgrade(Context context, String str) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: onAppUpgrade()");
        }
        CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, str);
        if (coreApplicationInfo == null) {
            return false;
        }
        // An upgrade re-reads install time, version code and the system flag before saving.
        return AppDetailsDbController.save(coreApplicationInfo);
    }

    public static boolean onAppUninstalled(Context context, String str) {
        boolean loggingEnabled = Logger2.loggingEnabled;
        boolean z6 = true;
        if (loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: onAppUninstalled() : Package name: " + str);
        }
        // Returns true only when at least one row was deleted, so an unknown package gives false.
        if (AppDetailsDbController.delete(str) <= 0) {
            z6 = false;
        }
        return z6;
    }

    public static boolean deInit(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: deInit()");
        }
        // The database itself is deleted, not just emptied.
        return RapidScanDatabaseHelper.deleteDatabase2(context);
    }

    // Reads the list from the app database when optimized, else from the package manager.
    public static ArrayList<CoreApplicationInfo> getInstalledAppList(Context context, boolean isOptimizeScan, boolean z6) {
        ArrayList<CoreApplicationInfo> arrayList = new ArrayList<>();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: getInstalledAppList() : isOptimizeScan: " + isOptimizeScan);
        }
        if (isOptimizeScan) {
            Cursor applicationList2 = AppDetailsDbController.getApplicationList(z6);
            if (applicationList2 == null) {
                return arrayList;
            }
            while (applicationList2.moveToNext()) {
                arrayList.add(AppDetailsDbController.fromCursor(applicationList2));
            }
            // The cursor is closed only after it has been fully read.
            applicationList2.close();
        } else {
            for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM. System apps are skipped unless z6 is true,
                // and the optimized path passes the same z6 to the database query.
                if (((applicationInfo.flags & 1) != 0) && !z6) {
                    continue;
                }
                CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, applicationInfo.packageName);
                // buildAppInfo returns null for a package that disappears after listing, so such
                // packages are skipped.
                if (coreApplicationInfo != null) {
                    arrayList.add(coreApplicationInfo);
                }
            }
            // Removes this app's own package by equals(). The comparison is against an entry built
            // from the package name only.
            arrayList.remove(new CoreApplicationInfo(context.getPackageName()));
        }
        return arrayList;
    }

    public static boolean updateScanStatus(Context context, String str, boolean z6) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: updateScanStatus()");
        }
        CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, str);
        if (coreApplicationInfo == null) {
            return false;
        }
        // The record is rebuilt from the package manager before the flag is set, so the stored
        // metadata is refreshed too.
        coreApplicationInfo.setScanned(z6);
        return AppDetailsDbController.save(coreApplicationInfo);
    }

    /**
     * Returns null when either package manager lookup throws NameNotFoundException. Both branches
     * return null; logging is the only difference.
     */
    private static CoreApplicationInfo buildAppInfo(Context context, String str) {
        CoreApplicationInfo coreApplicationInfo = new CoreApplicationInfo(str);
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(str, 0);
            coreApplicationInfo.setInstallationTime(packageInfo.firstInstallTime);
            coreApplicationInfo.setVersionCode(packageInfo.versionCode);
            coreApplicationInfo.setSystemApp((packageManager.getApplicationInfo(str, 0).flags & 1) != 0);
            return coreApplicationInfo;
        } catch (PackageManager.NameNotFoundException e2) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("RAPID_SCAN_SDK", 5, "RapidScanController: getApplicationInfo(): Exception for package name: " + str, e2, true);
                return null;
            }
            return null;
        }
    }
}
