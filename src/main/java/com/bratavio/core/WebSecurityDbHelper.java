/*
 * Singleton around one static DatabaseHelper2 handle, with two ways to open it. createDb passes
 * this object as the callback, so onDbCreate stores the handle and builds the table. getDatabase
 * opens the database without a callback. Whichever path runs first while the handle is null sets
 * it, and later calls reuse it. isBlocked and getBlockedSites query through WebSecurityDb's static
 * methods rather than the handle. None of the static fields is synchronized.
 */
package com.bratavio.core;

import android.content.Context;

/**
 * Process-wide helper holding one static DatabaseHelper2 handle for web_security.db at version 1.
 */
public class WebSecurityDbHelper implements DatabaseHelper2.DatabaseCallback {

    private static WebSecurityDbHelper instance;
    private static DatabaseHelper2 database;
    private static final String DB_NAME = "web_security.db";
    /**
     * Read once when the class initializes, so AppProvider must already hold the context at that
     * point.
     */
    private static final Context appContext = AppProvider.getAppContext();

    /**
     * Opens the database lazily with a null callback, unlike createDb, which passes this
     * instance. If opening throws, the result is null and the error is logged only in debug
     * builds.
     */
    public static DatabaseHelper2 getDatabase() {
        // The instance is created here as well, so it exists even when callers use only
        // getDatabase.
        if (instance == null) {
            instance = new WebSecurityDbHelper();
        }
        // A failed open leaves the handle null, so the next call tries again.
        if (database == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("WEB BlockSites", 5,
                        "WebSecurityDbHelper: getDatabase null");
            }
            try {
                database = new DatabaseHelper2(appContext, DB_NAME, 1,
                        null);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 5,
                            "WebSecurityDbHelper: getDatabase null create new ");
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("WEB BlockSites", 5,
                            "WebSecurityDbHelper: createDb() exception:" + e);
            }
        }
        return database;
    }

    public static WebSecurityDbHelper getInstance() {
        if (instance == null) {
            instance = new WebSecurityDbHelper();
        }
        return instance;
    }

    public void createDb(Context context) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 3, "WebSecurityDbHelper: createDb()");
        // Nothing happens if getDatabase has already opened the handle, and in that case this
        // callback is never registered.
        if (database == null) {
            try {
                // Uses the context passed in rather than appContext.
                database = new DatabaseHelper2(context, DB_NAME, 1, this);
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEB BlockSites", 5, "WebSecurityDbHelper: createDb() exception:" + e);
                }
            }

        }
    }

    @Override
    public void onDbCreate(DatabaseHelper2 db) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 3, "WebSecurityDbHelper: onDbCreate()");
        // The handle is stored before createTable runs.
        database = db;
        WebSecurityDb.createTable();
    }

    private WebSecurityDbHelper() {
    }

    /**
     * listFlag is passed unchanged to WebSecurityDb to choose which list is checked.
     */
    public boolean isBlocked(boolean listFlag, String url) {
        return WebSecurityDb.isUrlPresent(listFlag, url);
    }

    public String[] getBlockedSites(boolean listFlag) {
        return WebSecurityDb.getUrlList(listFlag);
    }

    /**
     * Both open paths use version 1, so no migration step is defined here.
     */
    @Override
    public void onDbUpgrade(DatabaseHelper2 db, int oldVersion, int newVersion) {
        // Do Nothing
    }
}
