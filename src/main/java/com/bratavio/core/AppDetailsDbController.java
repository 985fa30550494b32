/*
 * Maps CoreApplicationInfo records to and from rows of the appDetails table, keyed by packageName,
 * in the database returned by RapidScanDatabaseHelper.getCurrentDatabase(). Insert, update, delete
 * and query catch any exception, log it only when Logger2.loggingEnabled is set, and return -1 or
 * null instead of throwing. save() tries an update first and inserts only when no row was changed,
 * so a package already stored is overwritten rather than added again.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.database.Cursor;

final class AppDetailsDbController {
    private static final String TAG = "RapidScanDbController: ";

    /**
     * Booleans are stored as the integers 1 or 0; fromCursor reads them back by comparing with 1,
     * so any other stored value reads as false.
     */
    private static ContentValues toContentValues(CoreApplicationInfo coreApplicationInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("packageName", coreApplicationInfo.getPackageName());
        contentValues.put("versionCode", Integer.valueOf(coreApplicationInfo.getVersionCode()));
        contentValues.put("scanStatus", Integer.valueOf(coreApplicationInfo.isScanned() ? 1 : 0));
        contentValues.put("isSystemApp", Integer.valueOf(coreApplicationInfo.isSystemApp() ? 1 : 0));
        contentValues.put("installationTime", Long.valueOf(coreApplicationInfo.getInstallationTime()));
        return contentValues;
    }

    /**
     * Reads only the row the cursor currently points at; the method does not move the cursor, so
     * the caller must position it first.
     */
    public static CoreApplicationInfo fromCursor(Cursor cursor) {
        // The cursor must contain the packageName, versionCode, scanStatus, isSystemApp and
        // installationTime columns.
        return new CoreApplicationInfo(cursor.getString(cursor.getColumnIndex("packageName")), cursor.getInt(cursor.getColumnIndex("versionCode")), cursor.getInt(cursor.getColumnIndex("scanStatus")) == 1, cursor.getInt(cursor.getColumnIndex("isSystemApp")) == 1, cursor.getLong(cursor.getColumnIndex("installationTime")));
    }

    /**
     * Returns whatever the database's insert returns, or -1 when the call throws.
     */
    public static long insert(CoreApplicationInfo coreApplicationInfo) {
        try {
            return RapidScanDatabaseHelper.getCurrentDatabase().insert("appDetails", toContentValues(coreApplicationInfo));
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("RAPID_SCAN_SDK", 5, "RapidScanDbController: insert()", e, true);
            }
            return -1;
        }
    }

    /**
     * Example: for a package with no stored row, update changes 0 rows, so insert runs, and a
     * negative insert result makes this return false. An update that throws returns -1, which also
     * falls through to insert.
     */
    public static boolean save(CoreApplicationInfo coreApplicationInfo) {
        if (update(coreApplicationInfo) > 0) {
            return true;
        }
        if (insert(coreApplicationInfo) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Removes every row for the package and returns the database's delete result, or -1 when the
     * call throws.
     */
    public static long delete(String packageName) {
        try {
            return RapidScanDatabaseHelper.getCurrentDatabase().delete("appDetails", "packageName=?", new String[]{packageName});
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("RAPID_SCAN_SDK", 5, "RapidScanDbController: delete()", e, true);
            }
            return -1;
        }
    }

    /**
     * Matches on packageName alone, so the returned count covers the rows of that one package, or
     * is -1 when the call throws.
     */
    private static int update(CoreApplicationInfo coreApplicationInfo) {
        try {
            return RapidScanDatabaseHelper.getCurrentDatabase().update("appDetails", toContentValues(coreApplicationInfo), "packageName=?", new String[]{coreApplicationInfo.getPackageName()});
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("RAPID_SCAN_SDK", 5, "RapidScanDbController: update()", e, true);
            }
            return -1;
        }
    }

    /**
     * With includeSystemApps false, only rows whose isSystemApp is 0 are selected. With true, the
     * selection and its arguments are both null and no row is filtered out. Returns null on
     * failure, so callers must check for null before reading the cursor.
     */
    public static Cursor getApplicationList(boolean includeSystemApps) {
        String selection;
        String[] selectionArgs;
        if (!includeSystemApps) {
            selection = "isSystemApp=?";
            selectionArgs = new String[]{String.valueOf(0)};
        } else {
            selection = null;
            selectionArgs = null;
        }
        try {
            return RapidScanDatabaseHelper.getCurrentDatabase().query(true, "appDetails", null, selection, selectionArgs, null, null, null, null);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("RAPID_SCAN_SDK", 5, "RapidScanDbController: getApplicationList()", e, true);
            }
            return null;
        }
    }
}
