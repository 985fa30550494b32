package com.bratavio.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Opens and closes the shared cache database. A database found under the older name is moved to
 * the current name when the helper is created.
 */

public class CacheManager3 extends SQLiteOpenHelper {

    private static final String enDATABASE_NAME = "DtsMqjrHB";
    private static final String enMONGO_DATABASE_NAME = "PsqkrHEEstLrio";
    private static final String enV2_DATABASE_NAME = "Y6bHEEstLrio";
    private static SQLiteDatabase database;
    private static ByteShifter decoder;
    private static volatile CacheManager3 instance;

    private AtomicInteger openCount = new AtomicInteger();


    private CacheManager3(Context context) {
        // The name comes from decoding a constant, so decoder must be set before this constructor
        // runs; getInstance does that.
        super(context, decoder.decodeString(enV2_DATABASE_NAME, 3, 4), null, 1);

        File oldDB = context.getDatabasePath(decoder.decodeString(enMONGO_DATABASE_NAME, 3, 4));

        // Runs before SQLiteOpenHelper opens anything, so the first open finds the moved file
        // under the current name.
        if (oldDB.exists()) {
            File newDB = new File(context.getDatabasePath(decoder.decodeString(enMONGO_DATABASE_NAME, 3, 4)).getParent(),
                    decoder.decodeString(enV2_DATABASE_NAME, 3, 4));
            oldDB.renameTo(newDB);
            context.deleteDatabase(decoder.decodeString(enDATABASE_NAME, 3, 4));
        }

    }

    /**
     * Writes a debug line when both logging switches are on.
     */
    private static void logDebug(String message) {
        if (LogConfig.loggingEnabled && LogConfig.debugEnabled) {
            try {
                FileUtil.writeLog(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized CacheManager3 getInstance(Context context) {

        logDebug("CacheManager::getCacheMngrObject: Enter");

        // Assigned before construction because the constructor decodes the database names with it.
        decoder = new ByteShifter();

        if (instance == null) {

            synchronized (CacheManager3.class) {
                instance = new CacheManager3(context);
                logDebug("CacheManager::getCacheMngrObject: m_CLDCacheMngrObj created");
            }

        }

        logDebug("CacheManager::getCacheMngrObject: Exit");

        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {

        logDebug("CacheManager::openDatabase: Enter");

        // Only the first of nested opens gets the database; later callers share the same static
        // handle. Each call needs one matching closeDatabase.
        if (this.openCount.incrementAndGet() == 1) {

            logDebug("CacheManager::openDatabase: Calling getWritableDatabase()");
            database = this.getWritableDatabase();
        }

        logDebug("CacheManager::openDatabase: Exit");

        return database;
    }


    public synchronized void closeDatabase() {

        logDebug("CacheManager::closeDatabase: Enter");

        // Closes only when the count returns to zero. Two opens and one close leave it open.
        if (this.openCount.decrementAndGet() == 0) {

            logDebug("CacheManager::closeDatabase: Calling m_SQLiteDBObj.close()");
            database.close();
        }

        logDebug("CacheManager::closeDatabase: Exit");

    }

    /**
     * Called when the database is created; no tables are set up here.
     *
     * @param p_SQLiteDBObj - SQLite Database object
     */
    @Override
    public void onCreate(SQLiteDatabase p_SQLiteDBObj) {

        logDebug("CacheManager::onCreate: Enter");
        logDebug("CacheManager::onCreate: Exit");

    }

    /**
     * Called when the database version changes; runs {@link #onCreate(SQLiteDatabase)} again.
     *
     * @param p_SQLiteDBObj - SQLite Database object
     * @param oldVersion    - Specifies the older version
     * @param newVersion    - Specifies the newer version
     */
    @Override
    public void onUpgrade(SQLiteDatabase p_SQLiteDBObj, int oldVersion, int newVersion) {

        // Version is fixed at 1, so this runs only if that number changes.
        onCreate(p_SQLiteDBObj);
    }
}
