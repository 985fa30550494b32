package com.bratavio.core;

import android.content.Context;

import com.bratavio.lib.db.QhDatabase;

/**
 * Owns the app's scan database: the scan summaries (ScanTypes), their per-item events (ScanEvents)
 * and the scan schedules (ScanSchedules, ScheduleScanData). The database is opened on first use.
 */
public class DatabaseManager implements QhDatabase.QhDatabaseCallback {

    private static final String DB_NAME = "scanDatabase.db";
    private static final int DB_VERSION = 1;

    private static QhDatabase database;

    private static final String CREATE_TABLE_SCAN_TYPES = "CREATE TABLE IF NOT EXISTS ScanTypes ("
            + "eventId INTEGER PRIMARY KEY AUTOINCREMENT, scan_type INTEGER, start_time INTEGER, "
            + "end_time INTEGER, total_scanned INTEGER, threats_detected INTEGER, total_repaired INTEGER, "
            + "total_quarantined INTEGER, total_deleted INTEGER, total_skipped INTEGER, status INTEGER, "
            + "virusDatabase INTEGER, version TEXT, eventSource INTEGER, isReportSentToServer INTEGER, "
            + "timeStamp INTEGER)";

    private static final String CREATE_TABLE_SCAN_EVENTS = "CREATE TABLE IF NOT EXISTS ScanEvents ("
            + "eventId INTEGER PRIMARY KEY AUTOINCREMENT, type_id INTEGER, report_for TEXT, virusFound INTEGER, "
            + "detectedVirus TEXT, fileName TEXT, actionTaken INTEGER, timestamp INTEGER, appName TEXT, "
            + "appIcon TEXT, screenType INTEGER)";

    private static final String CREATE_TABLE_SCAN_SCHEDULES = "CREATE TABLE IF NOT EXISTS ScanSchedules ("
            + "uuid TEXT, frequency INTEGER, scanType INTEGER, state INTEGER, date INTEGER, hourOfDay INTEGER, "
            + "minute INTEGER, day INTEGER, scheduleTime TEXT)";

    private static final String CREATE_TABLE_SCHEDULE_DATA = "CREATE TABLE IF NOT EXISTS ScheduleScanData ("
            + "uuid TEXT, data TEXT)";

    private DatabaseManager() {
    }

    /**
     * Opens the database once; later calls keep the open one.
     */
    public static synchronized void initialize(Context context) {
        if (database == null) {
            database = new QhDatabase(context.getApplicationContext(), DB_NAME, DB_VERSION, new DatabaseManager());
        }
    }

    /**
     * Closes the database; the next use opens it again.
     */
    public static synchronized void closeDatabase(Context context) {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public static synchronized QhDatabase getDatabase() {
        if (database == null) {
            initialize(AppController.getAppContext());
        }
        return database;
    }

    @Override
    public void onDbCreate(QhDatabase db) {
        db.execQuery(CREATE_TABLE_SCAN_TYPES);
        db.execQuery(CREATE_TABLE_SCAN_EVENTS);
        db.execQuery(CREATE_TABLE_SCAN_SCHEDULES);
        db.execQuery(CREATE_TABLE_SCHEDULE_DATA);
    }

    @Override
    public void onDbUpgrade(QhDatabase db, int oldVersion, int newVersion) {
    }
}
