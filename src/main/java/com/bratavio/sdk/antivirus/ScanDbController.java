package com.bratavio.sdk.antivirus;

import android.content.Context;

import com.bratavio.lib.db.QhDatabase;
import com.bratavio.core.Logger2;

/**
 * Owns the one QhDatabase shared by the antivirus SDK through a static field. Instances exist only
 * to receive the create and upgrade callbacks.
 */
class ScanDbController implements QhDatabase.QhDatabaseCallback {
    /**
     * Stays null until createDatabase succeeds, and again after deleteDatabase. getDatabase
     * returns it as is, so callers can receive null.
     */
    private static QhDatabase database = null;
    private static final String LOG_TAG = "ScanDbController: ";

    /*
     * Create tables in database
     */
    private void createTables() {
        // Every statement is "create table if not exists", so running this again leaves existing
        // tables and rows alone.
        database.execQuery(ScanDbController.CREATE_TABLE_VULNERABILITIES);
        database.execQuery(ScanDbController.CREATE_TABLE_THREATS);
        database.execQuery(ScanDbController.CREATE_TABLE_QUARANTINE_FILES);
        database.execQuery(ScanDbController.CREATE_TABLE_EXCLUSION_LIST);
    }

    /**
     * Copies the legacy tables from the old database into the current one and drops them from the
     * old database.
     * 
     * @param context context of application.
     * @param srcDatabase old database.
     */
    public static void copyLegacyData(Context context, QhDatabase srcDatabase) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3,
                               ScanDbController.LOG_TAG + "copyLegacyData()");
        }
        // Nothing is copied or dropped unless this database already exists and a source is given.
        if (database == null || srcDatabase == null) {
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 3,
                               ScanDbController.LOG_TAG + "copyLegacyData() : "
                               + "start copy tables");
        }
        // Each table is copied and dropped in its own try, so a failure on one table does not stop
        // the others. The drop comes after the copy, so a copy that throws leaves the legacy table
        // in the old database.
        try {
            database.copyTable(context, srcDatabase, "QuarantineFiles", true);
            srcDatabase.execQuery("DROP TABLE IF EXISTS QuarantineFiles");
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5,
                                         ScanDbController.LOG_TAG + "copyLegacyData()", e);
            }
        }
        try {
            database.copyTable(context, srcDatabase, "ThreatsDB", true);
            srcDatabase.execQuery("DROP TABLE IF EXISTS ThreatsDB");
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5,
                                         ScanDbController.LOG_TAG + "copyLegacyData()", e);
            }
        }
        try {
            database.copyTable(context, srcDatabase, "Vulnerabilities", true);
            srcDatabase.execQuery("DROP TABLE IF EXISTS Vulnerabilities");
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("AntivirusSDK", 5,
                                         ScanDbController.LOG_TAG + "copyLegacyData()", e);
            }
        }
    }

    /*
     * Create an instance of scan database class
     * 
     * @param applicationContext Context of application
     */
    public static void createDatabase(Context applicationContext) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1,
                               ScanDbController.LOG_TAG + "createDatabase()");
        }
        // Only the first successful call builds the database. If construction throws, the field
        // stays null and the failure is only logged.
        if (database == null) {
            try {
                // The file name must match the one in deleteDatabase. onDbUpgrade only logs, so
                // raising the version changes no schema by itself.
                database = new QhDatabase(applicationContext, "antivirusSdk.db",
                        1, new ScanDbController());
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("AntivirusSDK", 5,
                                             ScanDbController.LOG_TAG + "createDatabase()", e);
                }
            }
        }
    }

    /**
     * Delete database
     * 
     * @param applicationContext Context of application
     */
    public static void deleteDatabase(Context applicationContext) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1,
                               ScanDbController.LOG_TAG + "deleteDatabase()");
        }
        // The static reference is cleared after the file is deleted, so the next createDatabase
        // builds a fresh instance.
        applicationContext.deleteDatabase("antivirusSdk.db");
        database = null;
    }

    @Override
    public void onDbCreate(QhDatabase scanDb) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1,
                               ScanDbController.LOG_TAG + "onDbCreate()");
        }

        // createTables writes through the static field, which createDatabase may not have set yet
        // while the constructor runs. So the field is taken from the callback argument first.
        ScanDbController.database = scanDb;

        /*
         * Create tables.
         */
        createTables();
    }

    @Override
    public void onDbUpgrade(QhDatabase scanDb, int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1,
                               ScanDbController.LOG_TAG + "onDbUpgrade()");
        }
    }

    /**
     * Get database instance
     * 
     * @return database instance
     */
    public static QhDatabase getDatabase() {
        return ScanDbController.database;
    }

    /**
     * VulnerabilitiesDb filters on these column names. isTrusted holds 0 or 1 and
     * vulnerabilityScore is compared against 80.
     */
    private static final String CREATE_TABLE_VULNERABILITIES =
            "create table if not exists Vulnerabilities " + "(identifier TEXT,name TEXT,"
                    + "vulnerabilityId TEXT,vulnerabilityScore INTEGER,"
                    + "type INTEGER,isTrusted INTEGER" + ");";

    private static final String CREATE_TABLE_QUARANTINE_FILES =
            "create table if not exists QuarantineFiles " + "(newfilename TEXT,oldfilename TEXT,"
                    + "lastmodifiedtime INTEGER,backuptime INTEGER," + "encryptionkey TEXT,"
                    + "encryptedfilehash TEXT,originalfilesize INTEGER,"
                    + "filepermission INTEGER,reason INTEGER,malware TEXT" + ");";

    /**
     * id is autoincrement, so inserts must not supply it.
     */
    private static final String CREATE_TABLE_THREATS = // SUSPPRESS CHECKSTYLE
                                                       // LineLengthCheck
            "create table if not exists ThreatsDB (" + "id integer primary key autoincrement, "
                    + "threatType integer not null, " + "foundIn integer not null, "
                    + "resolution integer not null, "
                    + "actionTaken integer, " + "location text not null, "
                    + "virusName text not null, "
                    + "virusType integer, " + "timestamp long not null, " + "scanId integer, "
                    + "applicationThreatName text, " + "applicationThreatPackageName text, "
                    /* to distinguish event source */
                    + "eventSource integer, " + "virusDbVersion text, " + "virusDbDate long " + "); ";

    private static final String CREATE_TABLE_EXCLUSION_LIST =
            "create table if not exists ExclusionList ( type integer, " + "data text " + ");";
}
