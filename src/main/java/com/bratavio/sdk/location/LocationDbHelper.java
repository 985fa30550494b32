package com.bratavio.sdk.location;

import android.content.Context;

import com.bratavio.core.DatabaseHelper2;
import com.bratavio.core.Logger2;

/**
 * Lazily created singleton that owns the handle to the version 1 database file named below.
 */
class LocationDbHelper implements DatabaseHelper2.DatabaseCallback {

    private static LocationDbHelper instance;
    private static final String DATABASE_NAME = "antitheft.db";
    private DatabaseHelper2 database;

    public static LocationDbHelper getInstance() {
        if (instance == null)
            instance = new LocationDbHelper();
        return instance;
    }

    private LocationDbHelper() {
    }

    /**
     * Reuses an existing handle and ignores the context after the first success. If construction
     * throws, the error is logged and null is returned.
     */
    public DatabaseHelper2 createDatabase(final Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1, "LocationDbHelper :createDatabase ");
        }
        if (database == null) {
            try {
                database = new DatabaseHelper2(context, DATABASE_NAME, 1, this);
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("CAT_LOCATION", 1,
                            "LocationDbHelper :createDatabase :Error creating database");
                }
            }
        }
        return database;
    }

    public DatabaseHelper2 getDatabase() {

        // Creates the database on first use with the application context held by LocationManager2.
        if (database == null)
            createDatabase(LocationManager2.getAppContext());
        return database;
    }

    @Override
    public void onDbCreate(DatabaseHelper2 db) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1, "LocationDbHelper :onDbCreate ");
        }
        // Stored before createTable runs, so getDatabase already returns this handle during table
        // creation.
        database = db;
        LocationDatabase.getInstance().createTable();
    }

    @Override
    public void onDbUpgrade(DatabaseHelper2 db, int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1,
                    "LocationDbHelper :onDbUpgrade oldVersion: " + oldVersion + " newVersion: "+newVersion);
        }
    }

}
