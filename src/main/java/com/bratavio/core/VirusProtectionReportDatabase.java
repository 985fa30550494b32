/*
 * Writes virus protection report rows into the VirusProtectionReports table through
 * DatabaseManager.getDatabase. The add, addWithId and update methods each copy the fields of a
 * ScanResult2 into ContentValues, mapping getScanId to type, getAppName to virus, getSignature to
 * location and getStrictness to action, then pass them through DbValueFilter.filter before the
 * write. Inserts notify AppController with the new row id. Database exceptions are logged and
 * swallowed, so callers see no error except the -1 from addWithId. getInstance hands out a single
 * instance that is built eagerly.
 */
package com.bratavio.core;

import android.content.ContentValues;

public class VirusProtectionReportDatabase extends BaseHandler {

    private static final String LOG_TAG      = "VirusProtectionReportDatabase: ";
    private static final String[] COLUMNS = {"eventId", "timestamp", "version", "virusDatabase", "type", "virus", "location", "action","eventSource"};
    public static final String SORT_DEFAULT  = "timestamp desc";
    private static final String SELECTION_UPDATE_OLD = "type=3 AND action=";
    private static final VirusProtectionReportDatabase INSTANCE = new VirusProtectionReportDatabase();

    public VirusProtectionReportDatabase() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER" , 3, "VirusProtectionReportDatabase: VirusProtectionReportDatabase()");
        }
    }

    /**
     * Sets action to 1 on every row whose type is 3 and whose action is 3; a row with type 3 and
     * action 3 becomes action 1, while one with type 3 and action 2 is left alone. Failures are
     * only logged.
     */
    public void updateOldReports() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER" , 3, "VirusProtectionReportDatabase: updateOldReports()");
        }
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("action", Integer.valueOf(1));
        try {
            com.bratavio.lib.db.QhDatabase databasemanager1 = DatabaseManager.getDatabase();
            databasemanager1.update("VirusProtectionReports", contentvalues, "type=3 AND action=3");
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER" , 5, "VirusProtectionReportDatabase: updateOldReports()", e);
            }
        }
    }

    /**
     * The entry must be a ScanResult2, or the cast throws before the try. Unlike addWithId and
     * update, this also stores getLevel as eventSource.
     */
    public void  add(FileEntry entry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER" , 3, "VirusProtectionReportDatabase: add()");
        }
        ScanResult2 result = (ScanResult2) entry;
        ContentValues values = new ContentValues();
        values.put("timestamp", result.getTimestamp());
        values.put("type", result.getScanId());
        values.put("virus", result.getAppName());
        values.put("location", result.getSignature());
        values.put("action", result.getStrictness());
        values.put("eventSource", result.getLevel());
        DbValueFilter.filter(values);

        try {
            long fileInfo = DatabaseManager.getDatabase().insert("VirusProtectionReports", values);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER" , 1, "VirusProtectionReportDatabase: add() : insertResult: " + (int) fileInfo);
            }

            AppController controller = AppController.getInstance();
            // Only an exception from insert skips this notification; the returned row id is passed
            // on, narrowed to int, together with the fixed codes 10 and 9.
            controller.notifyChange(10, (int) fileInfo, 9);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER" , 5, "VirusProtectionReportDatabase: add()", e);
            }

        }
    }

    /**
     * Same as add but without eventSource. Returns the new row id as an int, or -1 if the insert
     * throws.
     */
    public int addWithId(FileEntry entry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER" , 3, "VirusProtectionReportDatabase: addWithId()");
        }
        ScanResult2 result = (ScanResult2) entry;

        ContentValues values = new ContentValues();
        values.put("timestamp", result.getTimestamp());
        values.put("type", result.getScanId());
        values.put("virus", result.getAppName());
        values.put("location", result.getSignature());
        values.put("action", result.getStrictness());
        DbValueFilter.filter(values);

        try {
            long fileInfo = DatabaseManager.getDatabase().insert("VirusProtectionReports", values);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER" , 1, "VirusProtectionReportDatabase: addWithId() : " + (int)fileInfo);
            }

            AppController controller = AppController.getInstance();
            controller.notifyChange(10, (int) fileInfo, 9);

            // The long row id is narrowed to int; the -1 below is reached only when insert or the
            // notification throws.
            return (int) fileInfo;
        } catch ( Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER" , 5, "VirusProtectionReportDatabase: addWithId()", e);
            }

        }

        return -1;
    }

    /**
     * Overwrites the row whose eventId equals id, writing the same five fields as addWithId;
     * eventSource is left unchanged and no AppController notification is sent.
     */
    public void update(int id, FileEntry entry) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER" , 3, "VirusProtectionReportDatabase: update() : id: " + id);
        }
        ScanResult2 result = (ScanResult2) entry;

        ContentValues values = new ContentValues();
        values.put("timestamp", result.getTimestamp());
        values.put("type", result.getScanId());
        values.put("virus", result.getAppName());
        values.put("location", result.getSignature());
        values.put("action", result.getStrictness());
        DbValueFilter.filter(values);

        try {
            // For id 42 the where clause is eventId=42; the value that update returns is only
            // logged, so the caller cannot tell whether any row matched.
            long updateResult = DatabaseManager.getDatabase().update("VirusProtectionReports", values, "eventId=" + id);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER" , 1, "VirusProtectionReportDatabase: update() : updateResult: " + updateResult);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER" , 5, "VirusProtectionReportDatabase: update()", e);
            }
        }

    }

    /**
     * Returns the instance built at class initialization; the constructor is public, so other
     * instances can still be created.
     */
    public static VirusProtectionReportDatabase getInstance() {
        return INSTANCE;
    }
}
