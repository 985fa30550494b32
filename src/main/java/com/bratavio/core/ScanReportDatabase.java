/*
 * Keeps scan summaries in the ScanTypes table and individual scan events in the ScanEvents table,
 * all through DatabaseManager's database, with Logger2 messages when logging is on. Each table has
 * an add path and an update path. addScanEvent first tries updateScanEvent and inserts only when
 * nothing was rewritten. The two update paths call AppController.notifyEventFor(10, count, 44)
 * after writing. Every exception is caught and logged, and the caller gets -1, false or null
 * instead of a thrown error.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

public class ScanReportDatabase {
    private static final String LOG_TAG = "ScanReportDatabase: ";
    private static ScanReportDatabase instance;
    /**
     * Newest event first; this is the sort order of the existence query in updateScanEvent.
     */
    private static final String SORT_DEFAULT = "eventId desc";
    private static final String SORT_DEFAULT_TIMESTAMP = "timestamp desc";

    /**
     * Builds the instance on the first call and returns the same object after that; the class
     * holds no per-instance fields, so all state lives in the database.
     */
    public static ScanReportDatabase getInstance() {
        if (instance == null) {
            instance = new ScanReportDatabase();
        }
        return instance;
    }

    /**
     * Overwrites the ScanTypes row whose eventId equals id with the same thirteen columns
     * addScanType writes, and returns the wrapper's update result, or -1 when anything throws.
     * These values are not passed through DbValueFilter.
     */
    public long updateScanType(long id, ScanConfig2 scanConfig2) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "ScanReportDatabase: updateScanType(): : ID: " + id);
        }

        long result = -1;
        try {
            ContentValues contentValues = new ContentValues();
            // Column-to-getter pairs must match addScanType, so an updated row reads back the
            // same way it was inserted.
            contentValues.put("scan_type",           scanConfig2.getMaxFiles());
            contentValues.put("start_time",          scanConfig2.getStartTime());
            contentValues.put("end_time",            scanConfig2.getTimeoutMillis());
            contentValues.put("total_scanned",       scanConfig2.getDepth());
            contentValues.put("threats_detected",    scanConfig2.getFileCountValue());
            contentValues.put("total_repaired",      scanConfig2.getScanId());
            contentValues.put("total_quarantined",   scanConfig2.getPriority());
            contentValues.put("total_deleted",       scanConfig2.getProgress());
            contentValues.put("total_skipped",       scanConfig2.getErrorCountValue());
            contentValues.put("status",              scanConfig2.getState());
            contentValues.put("eventSource",         scanConfig2.getFileCount());
            contentValues.put("isReportSentToServer", scanConfig2.isEnabled());
            contentValues.put("timeStamp",           scanConfig2.getTimestamp());

            // The numeric id goes in unquoted, e.g. id 7 gives eventId=7.
            String where = "eventId=" + id;
            result = DatabaseManager.getDatabase().update("ScanTypes", contentValues, where);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1,
                        "ScanReportDatabase: updateScanType(): " + result);
            }
            // The result is narrowed to int, so a result of 1 is sent as notifyEventFor(10, 1,
            // 44); the call is made whatever the result is, including when no row matched.
            AppController.getInstance().notifyEventFor(10, (int) result, 44);

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5,
                        "ScanReportDatabase: updateScanType(): ", e);
            }
            // Any failure, including one thrown by notifyEventFor, returns -1 even when the row
            // was already written.
            return -1;
        }
        return result;
    }

    /**
     * Rewrites an existing ScanEvents row picked by action and returns whether a write happened; a
     * false result tells addScanEvent to insert instead.
     */
    private boolean updateScanEvent(ScanResult3 result, int action) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "ScanReportDatabase: updateScanEvent()");
        }

        try {
            // Build WHERE clause based on action
            String whereClause;
            switch (action) {
                // Action 0 matches a row with the same type and file name whose actionTaken is
                // 105. sqlEscapeString wraps the name in single quotes and doubles any inside it,
                // e.g. it's becomes 'it''s', and a null detail becomes the text null through
                // String.valueOf.
                case 0:
                    whereClause = "type_id='" + result.getType() + "' AND fileName="
                            + DatabaseUtils.sqlEscapeString(String.valueOf(result.getDetail()))
                            + " AND actionTaken=105";
                    break;
                case 1:
                    // Action 1 targets the exact row by its event id.
                    whereClause = "eventId=" + result.getEventId();
                    break;
                default:
                    // Any other action leaves the clause null and passes it on unchanged to both
                    // the query and the update.
                    whereClause = null;
                    break;
            }

            // Stays false unless the update below succeeds; the query that follows only checks
            // that a matching row exists and never reads its columns.
            boolean updated = false;

            // Query for existing event
            Cursor cursor = DatabaseManager.getDatabase().query(
                    true,
                    "ScanEvents",
                    null, // columns projection - null means all columns
                    whereClause,
                    null, // selection args
                    null, // group by
                    null, // having
                    SORT_DEFAULT,
                    null  // limit
            );

            if (cursor != null) {
                // Only a first row's existence matters; the update reuses the same whereClause
                // rather than that row's eventId.
                if (cursor.moveToFirst()) {
                    // Mirrors the insert in addScanEvent, except that virusFound is not among
                    // these values.
                    ContentValues values = new ContentValues();
                    values.put("actionTaken", result.statusText());
                    values.put("detectedVirus", result.getPath());
                    values.put("fileName", result.getDetail());
                    values.put("report_for", result.getName());
                    values.put("actionTaken", result.getStatus());
                    values.put("timestamp", result.getTimestamp());
                    values.put("type_id", result.getType());
                    values.put("appName", result.getDescription());
                    values.put("appIcon", result.getPackageName());
                    values.put("screenType", result.getLevel());

                    ContentValues filtered = DbValueFilter.filter(values);
                    int updateCount = DatabaseManager.getDatabase().update("ScanEvents", filtered, whereClause);

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("SCANNER", 1,
                                "ScanReportDatabase: updateScanEvent() : update result: " + updateCount);
                    }

                    // Only -1 counts as failure, so an update count of 0 still returns true and
                    // prevents the insert.
                    if (updateCount != -1) {
                        AppController.getInstance().notifyEventFor(10, updateCount, 44);
                        updated = true;
                        // Closed here before the early return; the close after this block covers
                        // the no-row and -1 cases.
                        cursor.close();
                        return true;
                    }
                }
                cursor.close();
            }

            return updated;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5,
                        "ScanReportDatabase: updateScanEvent()", e);
            }
            // Query or update errors come back as false, which makes addScanEvent try an insert.
            return false;
        }
    }

    /**
     * Upserts one scan event. The cast needs t to be a ScanResult3, and anything else throws
     * ClassCastException before the try. updateScanEvent with action 0 runs first, and a new row
     * is inserted only when it returns false.
     */
    public void addScanEvent(FileEntry t) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "ScanReportDatabase: addScanEvent()");
        }

        ScanResult3 result = (ScanResult3) t;
        if (!updateScanEvent(result, 0)) {
            try {
                ContentValues values = new ContentValues();
                // Writes the same columns as the update path plus virusFound.
                values.put("type_id", result.getType());
                values.put("report_for", result.getName());
                values.put("virusFound", result.isFlagged());
                values.put("detectedVirus", result.getPath());
                values.put("fileName", result.getDetail());
                values.put("actionTaken", result.getStatus());
                values.put("timestamp", result.getTimestamp());
                values.put("appName", result.getDescription());
                values.put("appIcon", result.getPackageName());
                values.put("screenType", result.getLevel());

                ContentValues filtered = DbValueFilter.filter(values);
                // The insert result is narrowed to int and only logged; no notification is sent
                // and the caller receives nothing.
                int eventId = (int) DatabaseManager.getDatabase().insert("ScanEvents", filtered);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1,
                            "ScanReportDatabase: addScanEvent() : Insert Result: " + eventId);
                }
            } catch (Exception e) {
                // Insert failures are logged and swallowed, so the caller cannot tell whether the
                // event was stored.
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("SCANNER", 5,
                            "ScanReportDatabase: addScanEvent()", e);
                }
            }
        }
    }

    /**
     * Inserts a new ScanTypes row and returns the insert result, or -1 when anything throws;
     * unlike updateScanType, it sends no notification.
     */
    public long addScanType(ScanConfig2 scanConfig2) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "ScanReportDatabase: addScanType()");
        }

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("scan_type",           scanConfig2.getMaxFiles());
            contentValues.put("start_time",          scanConfig2.getStartTime());
            contentValues.put("end_time",            scanConfig2.getTimeoutMillis());
            contentValues.put("total_scanned",       scanConfig2.getDepth());
            contentValues.put("threats_detected",    scanConfig2.getFileCountValue());
            contentValues.put("total_repaired",      scanConfig2.getScanId());
            contentValues.put("timeStamp",           scanConfig2.getTimestamp());
            contentValues.put("total_quarantined",   scanConfig2.getPriority());
            contentValues.put("total_deleted",       scanConfig2.getProgress());
            contentValues.put("total_skipped",       scanConfig2.getErrorCountValue());
            contentValues.put("status",              scanConfig2.getState());
            contentValues.put("eventSource",         scanConfig2.getFileCount());
            // The enabled flag is stored as 1 for true and 0 for false.
            contentValues.put("isReportSentToServer", scanConfig2.isEnabled() ? 1 : 0);

            ContentValues filtered = DbValueFilter.filter(contentValues);
            long insertResult = DatabaseManager.getDatabase().insert("ScanTypes", filtered);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1,
                        "ScanReportDatabase: addScanType() : insertResult: " + insertResult);
            }
            return insertResult;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5,
                        "ScanReportDatabase: addScanType()", e);
            }
            return -1;
        }
    }

    /**
     * Loads one ScanTypes row by eventId into a ScanConfig2; returns null when the cursor is null,
     * no row matches, or reading a column throws.
     */
    public ScanConfig2 getScanTypeEntry(int id) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "ScanReportDatabase: getScanTypeEntry() : event ID: " + id);
        }

        ScanConfig2 result = null;
        try {
            // Query projection - columns to return
            String[] columns = {
                    "eventId", "scan_type", "start_time", "end_time", "total_scanned",
                    "threats_detected", "total_repaired", "total_quarantined",
                    "total_deleted", "total_skipped", "status", "virusDatabase",
                    "version", "eventSource"
            };

            String selection = "eventId=" + id;
            Cursor cursor = DatabaseManager.getDatabase().query(
                    true,          // distinct
                    "ScanTypes",   // table
                    columns,       // columns to return
                    selection,     // where clause
                    null,          // where args
                    null,          // group by
                    null,          // having
                    null,          // order by
                    null           // limit
            );

            if (cursor == null) {
                // A null cursor returns at once, with nothing to close.
                return null;
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3,
                        "ScanReportDatabase: getScanTypeEntry() : cursor not null");
            }

            if (cursor.moveToFirst()) {
                int eventId = cursor.getInt(cursor.getColumnIndex("eventId"));
                int scanType = cursor.getInt(cursor.getColumnIndex("scan_type"));
                // start_time and end_time are read as strings and parsed, so a null or non-numeric
                // value throws NumberFormatException, which the catch turns into a null result.
                long startTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("start_time")));
                long endTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("end_time")));
                int totalScanned = cursor.getInt(cursor.getColumnIndex("total_scanned"));
                int threatsDetected = cursor.getInt(cursor.getColumnIndex("threats_detected"));
                int totalRepaired = cursor.getInt(cursor.getColumnIndex("total_repaired"));
                int totalQuarantined = cursor.getInt(cursor.getColumnIndex("total_quarantined"));
                int totalDeleted = cursor.getInt(cursor.getColumnIndex("total_deleted"));
                int totalSkipped = cursor.getInt(cursor.getColumnIndex("total_skipped"));
                int state = cursor.getInt(cursor.getColumnIndex("status"));
                // Neither addScanType nor updateScanType writes virusDatabase or version; this
                // read is the only place they appear.
                long virusDatabase = cursor.getLong(cursor.getColumnIndex("virusDatabase"));
                String version = cursor.getString(cursor.getColumnIndex("version"));
                int eventSource = cursor.getInt(cursor.getColumnIndex("eventSource"));

                // The fourteen values follow the projection order. The write paths fill columns
                // from getters such as scan_type from getMaxFiles, so any change on one side needs
                // the other kept in step.
                result = new ScanConfig2(eventId, scanType, startTime, endTime, totalScanned,
                        threatsDetected, totalRepaired, totalQuarantined,
                        totalDeleted, totalSkipped, state, virusDatabase,
                        version, eventSource);
            }

            // result is set only after every column is read, so a failure partway through still
            // leaves null to return.
            cursor.close();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5,
                        "ScanReportDatabase: getScanTypeEntry() : Exception: ", e);
            }
        }
        return result;
    }
}
