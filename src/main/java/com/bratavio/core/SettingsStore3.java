package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

/**
 * Keeps byte-array settings by name in one SQLite table, "Settings", in Settings.db.
 */
public class SettingsStore3 implements DatabaseHelper2.DatabaseCallback {

    private static final String DATABASE_NAME = "Settings.db";
    /**
     * name is the PRIMARY KEY, so a name has at most one row; putSetting's update-then-insert
     * depends on this.
     */
    private static final String CREATE_TABLE_QUERY = "CREATE TABLE Settings( name VARCHAR(100) PRIMARY KEY, data BLOB)";

    private DatabaseHelper2 dbHelper;

    public static final String TABLE_NAME = "Settings";

    public static final String COLUMN_NAME = "name";

    public static final String COLUMN_DATA = "data";

    /**
     * Public constructor
     * @param context context
     */
    public SettingsStore3(Context context) {
        // The database version is the app's version code, so it changes with every app update;
        // onDbUpgrade runs no migration step.
        dbHelper = new DatabaseHelper2(context, DATABASE_NAME, getAppVersionCode(), this);
    }

    /**
     * Function - getAppVersionCode
     * Description - Returns the version code of the installed app, used as the database version
     * @return version code, or 0 if the package is not found
     */
    public static int getAppVersionCode() {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int version = 0;

        try {
            // AppController must be set up before any SettingsStore3 is constructed.
            Context context = AppController.getInstance().getContext();
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return version;
    }

    /**
     * Function - hasSetting
     * Description - Returns if setting exist in database
     * @param key setting name
     * @return if field exist
     */
    public boolean hasSetting(String key) {
        boolean exists = false;
        String[] columns = { COLUMN_NAME }; // Columns

        String selection = SqlPlaceholders.buildPlaceholderClause(COLUMN_NAME); // Column for WHERE Clause
        String[] selectionArgs = {key};

        Cursor projectCursor = dbHelper.query(false, // DISTINCT
                TABLE_NAME,    // table
                columns,  // coloumns
                selection,      // Columns for WHERE
                selectionArgs,  // Arguments for WHERE
                null,           // groupBy
                null,           // having
                null,           // orderBy
                null);          // limit if needed

        if (projectCursor == null)
            return exists;

        if (projectCursor.isClosed())
            return exists;

        if (projectCursor.getCount() == 0) {
            projectCursor.close();
            return exists;
        }

        // The break makes this loop run at most once, so it acts as a single check.
        while (projectCursor.moveToFirst()) {
            exists = true;
            break;
        }
        projectCursor.close();
        return exists;
    }

    /**
     * Puts values into settings database
     * @param key sting field name
     * @param value byte[] value name
     */
    public synchronized void putSetting(final String key, final byte[] value) {

        // Each call writes the row before it returns, one put at a time, so a getSetting
        // right after sees the new value and puts for one key keep their call order.
        if (dbHelper != null) {
            Runnable writeTask = new Runnable() {
                @Override
                public void run() {
                    ContentValues values = new ContentValues(2);
                    values.put(COLUMN_NAME, key);
                    values.put(COLUMN_DATA, value);

                    String selection = SqlPlaceholders.buildPlaceholderClause(COLUMN_NAME); // Column for WHERE Clause
                    String[] selectionArgs = {key};

                    // If the update changes no row, the key is new and gets inserted. The primary
                    // key keeps only one row per name.
                    if (dbHelper.update(TABLE_NAME, values, selection, selectionArgs) <= 0)
                        dbHelper.insert(TABLE_NAME, values);
                }
            };
            writeTask.run();
        }
    }

    /**
     * Function - removeSetting
     * Description - remove  setting
     * @param key setting name
     */
    public void removeSetting(String key) {
        if (dbHelper == null)
            return;

        String selection = SqlPlaceholders.buildPlaceholderClause(COLUMN_NAME); // Column for WHERE Clause
        String[] selectionArgs = {key};

        try {
            // Deleting a missing key removes nothing. Failures are logged, not thrown.
            dbHelper.delete(TABLE_NAME, selection, selectionArgs);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SETTINGS", 5, "Error in deleting failed", e);
            }
        }
    }

    /**
     * Returns data value from field.
     * @param key name of key
     * @return stored bytes of given key, or null if there are none
     */
    public byte[] getSetting(String key) {
        // Returned as null when the key has no row or the cursor is null, closed or empty.
        byte[] data = null;
        String[] projection = {COLUMN_DATA};

        String selection = SqlPlaceholders.buildPlaceholderClause(COLUMN_NAME); // WHERE NAME
        String[] selectionArgs = {key};

        Cursor projectCursor = dbHelper.query(false, // DISTINCT
                TABLE_NAME,             // table
                projection,             // columns
                selection,              // columns for where
                selectionArgs,          // arguments for where
                null,                   // groupBy
                null,                   // having
                null,                   // orderBy
                null);                  // limit ( if needed )

        if (projectCursor == null) {
            return data;
        }

        if (projectCursor.isClosed() || projectCursor.getCount() == 0) {
            projectCursor.close();
            return data;
        }

        if (projectCursor.moveToFirst()) {
            // Only the first row is read; the primary key means there is no second one.
            data = projectCursor.getBlob(0);
        }
        projectCursor.close();
        return data;
    }

    @Override
    public void onDbCreate(DatabaseHelper2 db) {
        try {
            // A failed create is only logged, so later queries then run against a missing table.
            db.execSql(CREATE_TABLE_QUERY);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("APP ACCESS", 5, "Error while creating DB", e);
            }
        }
    }

    @Override
    public void onDbUpgrade(DatabaseHelper2 db, int oldVersion, int newVersion) {
    }
}
