/*
 * Keeps a database of installed-app details in step with package install, upgrade and removal
 * events, and serves the app list for a scan. Each event handler logs when Logger2.loggingEnabled
 * is set. Most handlers then build a CoreApplicationInfo from PackageManager through buildAppInfo
 * and write it with AppDetailsDbController. They return false when the package can't be resolved
 * or the write reports failure. getInstalledAppList reads either the stored table or a live
 * PackageManager scan, and deInit deletes the whole database.
 */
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
     * Succeeds only if RapidScanDatabaseHelper returns a non-null database for this context.
     */
    public static boolean init(Context context) {
        boolean loggingEnabled = Logger2.loggingEnabled;
        boolean initialized = true;
        if (loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: init()");
        }
        if (RapidScanDatabaseHelper.getDatabase(context) == null) {
            initialized = false;
        }
        return initialized;
    }

    /**
     * insert signals failure with a negative value, so zero or more counts as inserted; a package
     * PackageManager can't resolve returns false before any write.
     */
    public static boolean onAppInstalled(Context context, String packageName) {
        boolean loggingEnabled = Logger2.loggingEnabled;
        boolean inserted = true;
        if (loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: onAppInstalled() : Package name: " + packageName);
        }
        CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, packageName);
        if (coreApplicationInfo == null) {
            return false;
        }
        if (AppDetailsDbController.insert(coreApplicationInfo) < 0) {
            inserted = false;
        }
        return inserted;
    }

    /**
     * Stores through save instead of insert; returns false without writing if the package can't be
     * resolved.
     */
    public static boolean onAppUpgrade(Context context, String packageName) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: onAppUpgrade()");
        }
        CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, packageName);
        if (coreApplicationInfo == null) {
            return false;
        }
        return AppDetailsDbController.save(coreApplicationInfo);
    }

    /**
     * No PackageManager lookup here because the package is already gone; a delete count of 0, for
     * example for a package never stored, returns false.
     */
    public static boolean onAppUninstalled(Context context, String packageName) {
        boolean loggingEnabled = Logger2.loggingEnabled;
        boolean deleted = true;
        if (loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: onAppUninstalled() : Package name: " + packageName);
        }
        if (AppDetailsDbController.delete(packageName) <= 0) {
            deleted = false;
        }
        return deleted;
    }

    /**
     * Drops the whole database rather than single rows, returning whatever deleteDatabase reports.
     */
    public static boolean deInit(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: deInit()");
        }
        return RapidScanDatabaseHelper.deleteDatabase(context);
    }

    // Reads the list from the app database when optimized, else from the package manager.
    public static ArrayList<CoreApplicationInfo> getInstalledAppList(Context context, boolean isOptimizeScan, boolean includeSystemApps) {
        ArrayList<CoreApplicationInfo> arrayList = new ArrayList<>();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: getInstalledAppList() : isOptimizeScan: " + isOptimizeScan);
        }
        if (isOptimizeScan) {
            // A null cursor yields an empty list rather than falling back to the PackageManager
            // path.
            Cursor cursor = AppDetailsDbController.getApplicationList(includeSystemApps);
            if (cursor == null) {
                return arrayList;
            }
            while (cursor.moveToNext()) {
                arrayList.add(AppDetailsDbController.fromCursor(cursor));
            }
            cursor.close();
        } else {
            for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
                // System apps are skipped unless includeSystemApps is true,
                // and the optimized path passes the same includeSystemApps to the database query.
                if (((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) && !includeSystemApps) {
                    continue;
                }
                CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, applicationInfo.packageName);
                // buildAppInfo returns null for a package that disappears after listing, so such
                // packages are skipped.
                if (coreApplicationInfo != null) {
                    arrayList.add(coreApplicationInfo);
                }
            }
            // ArrayList.remove(Object) matches by equals, so the calling app's own entry is
            // dropped only where CoreApplicationInfo equality compares package names; the
            // optimized path has no such removal.
            arrayList.remove(new CoreApplicationInfo(context.getPackageName()));
        }
        return arrayList;
    }

    /**
     * Reads fresh package data before setting the flag, so the saved row also carries the current
     * version code, install time and system flag.
     */
    public static boolean updateScanStatus(Context context, String packageName, boolean scanned) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RAPID_SCAN_SDK", 1, "RapidScanController: updateScanStatus()");
        }
        CoreApplicationInfo coreApplicationInfo = buildAppInfo(context, packageName);
        if (coreApplicationInfo == null) {
            return false;
        }
        coreApplicationInfo.setScanned(scanned);
        return AppDetailsDbController.save(coreApplicationInfo);
    }

    /**
     * Returns null for a package PackageManager can't resolve, which every caller treats as a
     * failure or a skip.
     */
    private static CoreApplicationInfo buildAppInfo(Context context, String packageName) {
        CoreApplicationInfo coreApplicationInfo = new CoreApplicationInfo(packageName);
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            coreApplicationInfo.setInstallationTime(packageInfo.firstInstallTime);
            coreApplicationInfo.setVersionCode(packageInfo.versionCode);
            // A second lookup supplies the system flag; it can also throw NameNotFoundException,
            // which lands in the same catch and returns null.
            coreApplicationInfo.setSystemApp((packageManager.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            return coreApplicationInfo;
        } catch (PackageManager.NameNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("RAPID_SCAN_SDK", 5, "RapidScanController: getApplicationInfo(): Exception for package name: " + packageName, e, true);
                return null;
            }
            return null;
        }
    }
}
