/*
 * Lazily creates and holds one DatabaseHelper2 for the Gallery.db file at version 2, and also acts
 * as its create and upgrade callback. On create it asks IntruderDatabase to build its table. On an
 * upgrade to a higher version it asks IntruderDatabase to add location columns. Those callbacks
 * use the Context saved by createDatabase, so createDatabase must run before them.
 */
package com.bratavio.core;

import android.content.Context;

class GalleryDatabaseManager implements DatabaseHelper2.DatabaseCallback {
    private static GalleryDatabaseManager instance;
    private Context context;
    private DatabaseHelper2 database;

    public static GalleryDatabaseManager getInstance() {
        if (instance == null) {
            instance = new GalleryDatabaseManager();
        }
        return instance;
    }

    public DatabaseHelper2 getDatabase(Context context) {
        if (this.database == null) {
            createDatabase(context);
        }
        return this.database;
    }

    public DatabaseHelper2 createDatabase(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 3, "GalleryDbHelper :createDatabase ");
        }
        this.context = context;
        if (this.database == null) {
            // A failure here is only logged: database stays null, null is returned, and the next
            // getDatabase call tries again.
            try {
                this.database = new DatabaseHelper2(context, "Gallery.db", 2, this);
            } catch (Exception unused) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("INTRUDER_VIEW", 1, "GalleryDbHelper :createDatabase :Error creating database");
                }
            }
        }
        return this.database;
    }

    @Override
    public void onDbCreate(DatabaseHelper2 databaseHelper2) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "GalleryDbHelper :onDbCreate ");
        }
        this.database = databaseHelper2;
        IntruderDatabase.getInstance(this.context).createTable(this.context);
    }

    @Override
    public void onDbUpgrade(DatabaseHelper2 databaseHelper2, int i, int i2) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "GalleryDbHelper :onDbUpgrade oldVersion: " + i + " newVersion: " + i2);
        }
        // An equal or lower version is only logged and leaves the schema untouched.
        if (i < i2) {
            this.database = databaseHelper2;
            IntruderDatabase.getInstance(this.context).addLocationColumns(this.context);
        }
    }

    private GalleryDatabaseManager() {
    }
}
