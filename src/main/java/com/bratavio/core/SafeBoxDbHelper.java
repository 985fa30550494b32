/*
 * Owns one static DatabaseHelper2 for the QhSafeBox.db database at version 1.
 * Companion.initDatabase builds the helper lazily with a new instance of this class as its
 * callback, and onDbCreate then records the helper and creates the GenuineAppsDb table.
 * deleteDatabase removes the file and clears the static reference, so a later initDatabase builds
 * a fresh helper.
 */
package com.bratavio.core;

import android.content.Context;

public final class SafeBoxDbHelper implements DatabaseHelper2.DatabaseCallback {
    private static DatabaseHelper2 database;
    private static final String TAG = "SafeBoxDbHelper:";
    public static final Companion Companion = new Companion();

    @Override
    public void onDbCreate(final DatabaseHelper2 qhDatabase) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SAFE_BOX", 3, "SafeBoxDbHelper: onDbCreate()");
        }
        // Storing the helper here means getDatabase already returns it when
        // GenuineAppsDb.createTable() runs.
        this.setDatabase(qhDatabase);
        GenuineAppsDb.createTable();
    }

    @Override
    public void onDbUpgrade(final DatabaseHelper2 qhDatabase, final int oldVersion, final int newVersion) {
    }

    public static final DatabaseHelper2 getDatabase() {
        return database;
    }

    public static final void setDatabase(final DatabaseHelper2 database) {
        SafeBoxDbHelper.database = database;
    }

    public SafeBoxDbHelper() {
    }


    /**
     * Static forms of the Companion calls, for Kotlin callers.
     */
    public static boolean initDatabase(final Context context) {
        return Companion.initDatabase(context);
    }

    public static void deleteDatabase(final Context context) {
        Companion.deleteDatabase(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final DatabaseHelper2 getDatabase() {
            return SafeBoxDbHelper.getDatabase();
        }

        public final boolean initDatabase(final Context context) {
            // When a helper already exists, nothing is built and true is returned.
            if (getDatabase() == null) {
                try {
                    final SafeBoxDbHelper safeBoxDbHelper = new SafeBoxDbHelper();
                    setDatabase(new DatabaseHelper2(context, "QhSafeBox.db", 1, (DatabaseHelper2.DatabaseCallback) safeBoxDbHelper));
                } catch (final Exception ex) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_SAFE_BOX", 5, "SafeBoxDbHelper: createDb() exception:" + ex);
                    }
                    // A construction failure is logged when logging is on and returns false,
                    // leaving the stored helper null.
                    return false;
                }
            }
            return true;
        }

        public final void deleteDatabase(final Context context) {
            if (context != null) {
                context.deleteDatabase("QhSafeBox.db");
            }
            // The reference is cleared even for a null context, where no file is deleted.
            setDatabase(null);
        }

    }
}
