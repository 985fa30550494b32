package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Privacy Advisor's store of scanned apps (privacy_advisor.db): one row per user-installed
 * app with its risk level, trust status and permission-category flags. Opened by
 * ScanController3.init and closed by ScanController3.release; while it is closed, reads find
 * nothing and writes return -1.
 */
public final class AppPermissionDb extends SQLiteOpenHelper {
    private static final String TABLE = "apps";
    // Columns in the order of the AppPermissionInfo constructor.
    private static final String[] COLUMNS = {"name", "package", "risk", "trusted", "calls_sms", "personal_data",
            "accounts", "media", "location", "network", "identity", "device_admin", "communication"};

    private static AppPermissionDb instance;

    private AppPermissionDb(Context context) {
        super(context, "privacy_advisor.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (package TEXT PRIMARY KEY, name TEXT, risk INTEGER, trusted INTEGER,"
                + " calls_sms INTEGER, personal_data INTEGER, accounts INTEGER, media INTEGER, location INTEGER,"
                + " network INTEGER, identity INTEGER, device_admin INTEGER, communication INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static synchronized boolean openDatabase(Context context) {
        try {
            if (instance == null) {
                instance = new AppPermissionDb(context.getApplicationContext());
            }
            instance.getWritableDatabase();
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 5, "AppPermissionDb: open failed: " + e);
            instance = null;
            return false;
        }
    }

    static synchronized void closeDatabase(Context context) {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    /**
     * The open store, or null while it is closed.
     */
    static AppPermissionDb getInstance() {
        return instance;
    }

    static boolean isAppStored(String pkg) {
        return getTrustStatus(pkg) != -1;
    }

    /**
     * 1 for a trusted app, 0 for an untrusted one, -1 when the app is not stored.
     */
    static int getTrustStatus(String pkg) {
        AppPermissionDb db = instance;
        if (db == null) return -1;
        try (Cursor c = db.getReadableDatabase().query(TABLE, new String[]{"trusted"}, "package = ?",
                new String[]{pkg}, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /**
     * Returns the number of rows deleted, or -1 while the store is closed.
     */
    static long removeApp(String pkg) {
        AppPermissionDb db = instance;
        if (db == null) return -1;
        return db.getWritableDatabase().delete(TABLE, "package = ?", new String[]{pkg});
    }

    /**
     * Returns the new row id, or -1 on failure or while the store is closed.
     */
    static long addNewApp(AppPermissionInfo app) {
        AppPermissionDb db = instance;
        if (db == null) return -1;
        ContentValues values = new ContentValues();
        values.put("package", app.getKey());
        values.put("name", app.getName());
        values.put("risk", app.getPosition());
        values.put("trusted", app.isEnabled() ? 1 : 0);
        values.put("calls_sms", app.isVisible() ? 1 : 0);
        values.put("personal_data", app.isClickable() ? 1 : 0);
        values.put("accounts", app.isSelected() ? 1 : 0);
        values.put("media", app.isFocused() ? 1 : 0);
        values.put("location", app.isPressed() ? 1 : 0);
        values.put("network", app.isCheckable() ? 1 : 0);
        values.put("identity", app.isScrollable() ? 1 : 0);
        values.put("device_admin", app.isActivated() ? 1 : 0);
        values.put("communication", app.isDisabled() ? 1 : 0);
        return db.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Sets the trust status (1 trusted, 0 not) and returns the number of rows changed, or -1 while
     * the store is closed.
     */
    static long setTrustStatus(String pkg, int status) {
        AppPermissionDb db = instance;
        if (db == null) return -1;
        ContentValues values = new ContentValues();
        values.put("trusted", status);
        return db.getWritableDatabase().update(TABLE, values, "package = ?", new String[]{pkg});
    }

    /**
     * One page of the stored apps, ordered by name: page pageIndex of pageSize rows.
     */
    static List<AppPermissionInfo> getAppsByFilter(int pageIndex, int pageSize) {
        // SQLite's "offset,count" form of LIMIT.
        return query(((long) pageIndex * pageSize) + "," + pageSize);
    }

    /**
     * Every stored app, ordered by name.
     */
    static List<AppPermissionInfo> getAllApps() {
        return query(null);
    }

    private static List<AppPermissionInfo> query(String limit) {
        List<AppPermissionInfo> apps = new ArrayList<>();
        AppPermissionDb db = instance;
        if (db == null) return apps;
        try (Cursor c = db.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null,
                "name COLLATE NOCASE", limit)) {
            while (c.moveToNext()) {
                apps.add(new AppPermissionInfo(c.getString(0), c.getString(1), c.getInt(2), c.getInt(3) == 1,
                        c.getInt(4) == 1, c.getInt(5) == 1, c.getInt(6) == 1, c.getInt(7) == 1, c.getInt(8) == 1,
                        c.getInt(9) == 1, c.getInt(10) == 1, c.getInt(11) == 1, c.getInt(12) == 1));
            }
        }
        return apps;
    }
}
