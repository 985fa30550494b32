/*
 * Stores and reads one row of scan statistics per app hash in a SQLite table, through one
 * AppDatabaseManager shared by every instance. Each table and column name is passed through
 * ByteShifter.decodeString with the arguments 3 and 4 before it goes into SQL. Lookup, update and
 * delete pick rows by the md5 text column, which is the table's primary key. Each operation calls
 * openDatabase and then calls closeDatabase on every normal return. Insert and update treat
 * numeric AppStats fields at -1 or below as "not set" and leave them out of the written values.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AppStatsDao {

    private static final String enTABLE_NAME = "DtsWwews";
    /**
     * Static, so every AppStatsDao shares it; once it is set, later constructions skip both the
     * helper lookup and table creation.
     */
    private static AppDatabaseManager dbHelper = null;
    /**
     * Per-instance decoder that turns each stored name literal into the SQL identifier.
     */
    private ByteShifter decoder = new ByteShifter();

    public AppStatsDao(Context context) {

        // Only the first instance in the process enters this block, so createTable runs once per
        // process rather than once per instance; because the table uses IF NOT EXISTS, running it
        // again would also do no harm.
        if (dbHelper == null) {
            dbHelper = AppDatabaseManager.getInstance(context);
            createTable();
        }
    }

    /**
     * Fills scanTime, installTime, status and flags on the given object from the row whose md5
     * matches appStats.md5, and returns true. Returns false when the argument is null, when SQLite
     * throws, or when no row matches; in the no-match case the fields stay unchanged.
     */
    public boolean lookupAppStats(AppStats appStats) {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::lookupAppStats: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (appStats == null) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("AppStatsDAO::lookupAppStats : appMetaData is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        String query1 = "SELECT  * FROM " + decoder.decodeString(enTABLE_NAME, 3, 4) + " where " + decoder.decodeString("DtsQG5", 3, 4)
                + " = ?";
        // String.valueOf turns a null md5 into the text "null", so a null hash is compared against
        // that literal instead of failing at bind time.
        String[] queryArgs = {String.valueOf(appStats.md5)};

        SQLiteDatabase db = dbHelper.openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query1, queryArgs);
            // An empty result returns false here; the finally block still closes the cursor and
            // the database.
            if (!cursor.moveToFirst()) {
                return false;
            }
            appStats.scanTime = cursor.getLong(cursor.getColumnIndex(decoder.decodeString("LrvxdpoGryqt", 3, 4)));
            appStats.installTime = cursor.getLong(cursor.getColumnIndex(decoder.decodeString("XrlrvxdpoGryqt", 3, 4)));
            appStats.status = cursor.getShort(cursor.getColumnIndex(decoder.decodeString("DtsWryuge", 3, 4)));
            // The column is read as an int and narrowed to a byte, so only the low 8 bits survive;
            // for example, a stored 200 comes back as -56.
            appStats.flags = (byte) cursor.getInt(cursor.getColumnIndex(decoder.decodeString("V}vxhqDtp", 3, 4)));
        } catch (SQLiteException e) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("SQLiteException : " + e);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs on every exit path, including the early returns inside the try, so each
            // openDatabase is matched by exactly one closeDatabase.
            dbHelper.closeDatabase();
        }
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::lookupAppStats: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Reads every row into a new list of AppHashItem. The query has no ORDER BY, so the order is
     * whatever SQLite returns. An empty table gives an empty list, but a SQLiteException gives
     * null, so callers must tell the two apart.
     */
    public List<AppHashItem> getAllData() {
        List<AppHashItem> hashList = new ArrayList<AppHashItem>();

        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::getAllData: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String query1 = "SELECT  * FROM " + decoder.decodeString(enTABLE_NAME, 3, 4);

        SQLiteDatabase db = dbHelper.openDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query1, null);
            if (cursor.moveToFirst()) {
                do {
                    AppHashItem item = new AppHashItem();
                    item.md5 = cursor.getString(cursor.getColumnIndex(decoder.decodeString("DtsQG5", 3, 4)));
                    item.status = cursor.getShort(cursor.getColumnIndex(decoder.decodeString("DtsWryuge", 3, 4)));
                    item.scanTime = cursor.getLong(cursor.getColumnIndex(decoder.decodeString("LrvxdpoGryqt", 3, 4)));
                    // flagged is set only when the stored flags value is exactly 1; any other
                    // value, including other nonzero values, leaves flagged at whatever
                    // AppHashItem starts with.
                    if (1 == cursor.getInt(cursor.getColumnIndex(decoder.decodeString("V}vxhqDtp", 3, 4)))) {
                        item.flagged = true;
                    }
                    item.installTime = cursor.getLong(cursor.getColumnIndex(decoder.decodeString("XrlrvxdpoGryqt", 3, 4)));
                    hashList.add(item);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("SQLiteException: " + e);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::getAllData: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return hashList;
    }

    /**
     * Writes the fields of appStats that are not negative to the existing row with the same md5.
     * Returns true when SQLite reports at least one matched row. It never inserts, so a hash
     * without a row gives false.
     */
    public boolean updateAppStats(AppStats appStats) {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::updateAppStats: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (appStats == null) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("AppStatsDAO::updateAppStats : appMetaData is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        SQLiteDatabase db = dbHelper.openDatabase();
        String where = decoder.decodeString("DtsQG5", 3, 4) + " =?";
        String whereArgs[] = {appStats.md5};
        ContentValues cv = new ContentValues();
        // A value of -1 or below means "keep the stored value". For example, status 2, scanTime
        // -1, flags 0 and installTime 1000 update status, flags and installTime and leave scanTime
        // as it was.
        if (-1 < appStats.status) {
            cv.put(decoder.decodeString("DtsWryuge", 3, 4), appStats.status);
        }
        if (-1L < appStats.scanTime) {
            cv.put(decoder.decodeString("LrvxdpoGryqt", 3, 4), appStats.scanTime);
        }
        if (-1 < appStats.flags) {
            cv.put(decoder.decodeString("V}vxhqDtp", 3, 4), appStats.flags);
        }
        if (-1L < appStats.installTime) {
            cv.put(decoder.decodeString("XrlrvxdpoGryqt", 3, 4), appStats.installTime);
        }

        // update returns the number of matched rows; zero means no row has this md5, and the
        // database is closed before false is returned.
        if (0 == db.update(decoder.decodeString(enTABLE_NAME, 3, 4), cv, where, whereArgs)) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("AppStatsDAO::updateAppStats : db.update() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dbHelper.closeDatabase();
            return false;
        }
        dbHelper.closeDatabase();
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::updateAppStats: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;

    }

    /**
     * Creates the table if it is absent, with md5 as the TEXT primary key. The columns read into
     * scanTime, installTime and flags default to 0, and the status column defaults to 1, so any
     * column left out on insert takes these values. Returns true even when the table already
     * existed, and false only when execSQL throws SQLiteException; the finally block closes the
     * database in both cases.
     */
    public boolean createTable() {
        SQLiteDatabase db = dbHelper.openDatabase();

        //create the app stats table.
        String tablecmd = "CREATE TABLE IF NOT EXISTS " + decoder.decodeString(enTABLE_NAME, 3, 4) + "("
                + decoder.decodeString("DtsQG5", 3, 4) + " TEXT NOT NULL,"
                + decoder.decodeString("LrvxdpoGryqt", 3, 4) + " INTEGER NOT NULL DEFAULT 0,"
                + decoder.decodeString("XrlrvxdpoGryqt", 3, 4) + " INTEGER NOT NULL DEFAULT 0,"
                + decoder.decodeString("DtsWryuge", 3, 4) + " INTEGER NOT NULL DEFAULT 1,"
                + decoder.decodeString("V}vxhqDtp", 3, 4) + " INTEGER NOT NULL DEFAULT 0"
                + ","
                + "PRIMARY KEY"
                + " ("
                + decoder.decodeString("DtsQG5", 3, 4) + "))";

        try {
            db.execSQL(tablecmd);
            return true;
        } catch (SQLiteException e) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("Exception while creating AppStats table : " + e);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } finally {
            dbHelper.closeDatabase();
        }
    }

    /**
     * Removes the row keyed by md5 and returns true only when SQLite reports a deleted row; a null
     * argument or an unknown hash returns false. Because md5 is the primary key, at most one row
     * can match.
     */
    public boolean deleteAppStatsRecord(String md5) {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::deleteAppStatsRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (md5 == null) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("AppStatsDAO::deleteAppStatsRecord(md5) : Invalid parameter value");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        SQLiteDatabase db = dbHelper.openDatabase();
        String where = decoder.decodeString("DtsQG5", 3, 4) + "=?";
        String whereargs[] = {md5};

        // delete returns the number of rows removed, so zero means the hash was not stored.
        int test = db.delete(decoder.decodeString(enTABLE_NAME, 3, 4), where, whereargs);
        if (0 == test) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("AppStatsDAO::deleteAppStatsRecord(md5) : db.delete() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dbHelper.closeDatabase();
            return false;
        }

        dbHelper.closeDatabase();
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::deleteAppStatsRecord: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Adds a new row for appStats.md5 and returns false when the argument is null or when SQLite's
     * insert reports -1.
     */
    public boolean insertAppStats(AppStats appStats) {
        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::insertAppStats: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (appStats == null) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("AppStatsDAO::insertAppStats : appMetaData is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        SQLiteDatabase db = dbHelper.openDatabase();
        ContentValues values = new ContentValues();

        // md5 is always written because the column is both NOT NULL and the primary key; a null
        // md5, or one that already has a row, makes the insert fail instead of overwriting.
        values.put(decoder.decodeString("DtsQG5", 3, 4), appStats.md5);
        // Negative fields are left out so the column defaults apply; for example, status -1 with
        // every other field set stores status 1.
        if (-1 < appStats.status) {
            values.put(decoder.decodeString("DtsWryuge", 3, 4), appStats.status);
        }
        if (-1L < appStats.scanTime) {
            values.put(decoder.decodeString("LrvxdpoGryqt", 3, 4), appStats.scanTime);
        }
        if (-1 < appStats.flags) {
            values.put(decoder.decodeString("V}vxhqDtp", 3, 4), appStats.flags);
        }
        if (-1L < appStats.installTime) {
            values.put(decoder.decodeString("XrlrvxdpoGryqt", 3, 4), appStats.installTime);
        }
        // SQLiteDatabase.insert returns -1 on failure, such as a constraint conflict, instead of
        // throwing, so this check is the only failure signal here.
        if (-1L == db.insert(decoder.decodeString(enTABLE_NAME, 3, 4), null, values)) {
            if (ApiConstants.isLoggingEnabled) {
                try {
                    com.bratavio.core.FileUtil.writeLog("AppStatsDAO::insertAppStats : db.insert() returned -1");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dbHelper.closeDatabase();
            return false;
        }
        dbHelper.closeDatabase();

        if (ApiConstants.isLoggingEnabled && ApiConstants.isTestMode) {
            try {
                FileUtil.writeLog("AppStatsDAO::insertAppMetadata: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

}
