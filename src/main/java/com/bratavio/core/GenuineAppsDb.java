/*
 * Stores and reads the GenuineApps table of app names and package names in the SafeBox database,
 * and decides whether a package counts as a financial app. Reads return null when no database is
 * available. The table should exist through createTable before the other calls are used.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.database.Cursor;

import com.bratavio.platform.safebox.backend.AppInfo;
import com.bratavio.platform.safepe.backend.SafePeController;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class GenuineAppsDb {
    private static final String TAG = "GenuineAppsDb:";
    private static final String SORT_APP_NAME = "appName COLLATE NOCASE ASC";
    public static final GenuineAppsDb INSTANCE = new GenuineAppsDb();

    private GenuineAppsDb() {
    }

    /**
     * Returns true only when the package is not already in the SafePe list and its category is
     * Finance. The category is fetched first so it can be logged either way.
     */
    public static final boolean isFinancialApp(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String category = SafePeController.INSTANCE.fetchAppCategory(packageName);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SAFE_BOX", 1, "Genuine App : " + category + ":" + packageName);
        }
        if (SafePeController.isSafeApp(packageName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SAFE_BOX", 1, "Returning as This App is already added in safePe list: " + packageName);
            }
            return false;
        }
        // Case-insensitive, so "finance" matches; a null category compares unequal to "Finance"
        // and gives false.
        return StringsKt.equals("Finance", category, true);
    }

    public static final ArrayList<String> getPackageNames() {
        DatabaseHelper2 database = SafeBoxDbHelper.Companion.getDatabase();
        // The first argument true asks for distinct rows, so each package name comes back once.
        Cursor cursor = database == null ? null : database.query(true, "GenuineApps", new String[]{"packageName"}, (String) null, (String[]) null, (String) null, (String) null, (String) null, (String) null);
        if (cursor == null) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            // Throws if a row holds a null package name; the column is declared NOT NULL.
            Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(0 /*cur\u2026eApps.COLUMN_PKG_NAME)*/)");
            arrayList.add(string);
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Safe to call repeatedly because of "if not exists"; packageName is UNIQUE. Any failure,
     * including a null database, is logged at level 5 and swallowed.
     */
    public static final void createTable() {
        try {
            DatabaseHelper2 database = SafeBoxDbHelper.Companion.getDatabase();
            Intrinsics.checkNotNull(database);
            database.execSql("create table if not exists GenuineApps( appName TEXT NOT NULL, packageName TEXT NOT NULL UNIQUE  );");
        } catch (Exception exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SAFE_BOX", 5, "GenuineAppsDb: createTable() exception=" + ((Object) exception));
            }
        }
    }

    public static final ArrayList<AppInfo> getGenuineApps() {
        DatabaseHelper2 database = SafeBoxDbHelper.Companion.getDatabase();
        // All columns, distinct, ordered by appName ignoring case.
        Cursor cursor = database == null ? null : database.query(true, "GenuineApps", (String[]) null, (String) null, (String[]) null, (String) null, (String) null, SORT_APP_NAME, (String) null);
        if (cursor == null) {
            return null;
        }
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are looked up by name, so the result does not depend on the column order.
            String string = cursor.getString(cursor.getColumnIndex("packageName"));
            String string2 = cursor.getString(cursor.getColumnIndex("appName"));
            // AppInfo takes the app name first, then the package name.
            arrayList.add(new AppInfo(string2, string));
        }
        cursor.close();
        return arrayList;
    }

    /**
     * One ContentValues is reused; each put overwrites both keys before the next insert.
     */
    public final void addToGenuineList(List<? extends AppKey> list) {
        Intrinsics.checkNotNullParameter(list, "apps");
        ContentValues contentValues = new ContentValues(2);
        DatabaseHelper2 database2 = SafeBoxDbHelper.Companion.getDatabase();
        if (database2 == null) {
            return;
        }
        database2.beginTransaction();
        try {
            for (AppKey item : list) {
                contentValues.put("packageName", item.getPackageName());
                contentValues.put("appName", item.getAppName());
                database2.insert("GenuineApps", contentValues);
            }
            // The init flag is set inside the transaction, after every insert has run without
            // throwing.
            SafePeController.INSTANCE.setInitDbDone(true);
            // Reached only if every insert and the flag update finished without an exception;
            // endTransaction in finally runs in all cases.
            database2.setTransactionSuccessful();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SAFE_BOX", 5, "GenuineAppsDb: addToGenuineList() Exception:" + e);
            }
        } finally {
            database2.endTransaction();
        }
    }
}
