/*
 * Stores and reads per-app scan records in one SQLite table. Every operation goes through the
 * shared CacheManager3, calling openDatabase first and closeDatabase before returning. Every table
 * and column name is built at run time by passing an encoded string to ByteShifter.decodeString
 * with the arguments 3 and 4. The first constructor call stores the manager in a static field and
 * creates the table, so later instances share both. insertCacheRecord adds records keyed by
 * package name and app type, the lookups copy rows back into AppCheckRequest objects, and the
 * update and delete methods find rows by the md5 column.
 */
package com.bratavio.mdrs;

import com.bratavio.core.AppHashItem;
import com.bratavio.core.ByteShifter;
import com.bratavio.core.CacheManager3;
import com.bratavio.core.DebugFlags;
import com.bratavio.core.QHLogger;
import com.bratavio.core.StringPair;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The class keeps no per-record state, so one instance can serve several callers. The synchronized
 * writers lock on the instance, which does not order calls made through two different instances
 * that share the static manager.
 */
public class AppInfoDao {

    /**
     * Each instance has its own decoder. Every query, insert, update and delete rebuilds its table
     * and column names through this field rather than from string constants.
     */
    private ByteShifter columnDecoder = new ByteShifter();

    /**
     * Shared by all instances and assigned only by the first constructor call. Every method
     * dereferences it, so a method can run only after at least one AppInfoDao has been
     * constructed.
     */
    private static CacheManager3 databaseManager;

    private static final String enTABLE_NAME = "DtsMqjo";

    /**
     * Fills request from the first row whose package name matches and whose "VsxvfiGmuJoeg" value is 1
     * or 4. When nothing matches, request keeps its values and the method still returns true. Returns
     * false only for a null request or a query error.
     */
    public boolean lookupCacheRecordByCategory(AppCheckRequest request) {
        // The Enter and Exit traces are written only when both the logging flag and the test-mode
        // flag are set. A failed log write is printed and the lookup carries on.
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                // lets the IOException handler below compile
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::lookupCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A null request is rejected before the database is opened, so this path needs no
        // closeDatabase call.
        if (request == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::lookupCacheRecord : CacheFieldsObj is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        // The category values 1 and 4 are joined into the SQL text as literals, and the package
        // name is bound through the single ? placeholder. A row passes when its category column
        // holds either value, for example 4 but not 2.
        String query = "SELECT  * FROM " + this.columnDecoder.decodeString("DtsMqjo", 3, 4) + " where " + this.columnDecoder.decodeString("SojRdqe", 3, 4) + " = ? and (" + this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4) + " = " + Integer.toString(1) + " or " + this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4) + " = " + Integer.toString(4) + ")";
        // From here on, every exit, including the SQLiteException return, passes through the
        // finally block that closes the cursor and the database.
        SQLiteDatabase database = databaseManager.openDatabase();
        Cursor cursor = null;
        try {
            try {
                // String.valueOf turns a null package name into the text "null", so the query then
                // looks for a row whose package column holds that text rather than failing.
                cursor = database.rawQuery(query, new String[]{String.valueOf(request.packageName)});
                // Only the first row is copied. Because the primary key also includes the app
                // type, one package can have several rows, and the query has no ORDER BY, so
                // SQLite decides which matching row comes first.
                if (cursor.moveToFirst()) {
                    request.md5 = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsQG5", 3, 4)));
                    request.name = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsRdqe", 3, 4)));
                    request.version = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("YiuwlsqRdqe", 3, 4)));
                    request.flags = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsGdxhkrvy", 3, 4)));
                    request.timestamp = cursor.getLong(cursor.getColumnIndex(this.columnDecoder.decodeString("ImoiOiqkwh", 3, 4)));
                    // The column holds an INTEGER, but the field is a byte, so the cast keeps only
                    // the low 8 bits. Values written by this class come from a byte, so they come
                    // back unchanged.
                    request.state = (byte) cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsWwewys", 3, 4)));
                    request.path = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("PeoRdqe", 3, 4)));
                    request.fileSize = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("PeoX|te", 3, 4)));
                    request.scanMode = cursor.getShort(cursor.getColumnIndex(this.columnDecoder.decodeString("UisWfsue", 3, 4)));
                    request.category = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4)));
                    request.isFlagged = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsMqjrVhuIpdg", 3, 4)));
                    request.score = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("XtosdhImoe", 3, 4)));
                    request.sourceDir = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsTdxh", 3, 4)));
                    request.threatLevel = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("YyoWfsue", 3, 4)));
                    request.extra = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("YyoMgPlwt", 3, 4)));
                }
            } catch (SQLiteException e) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        QHLogger.writeLog("SQLiteException: " + e);
                    } catch (IOException logError) {
                        logError.printStackTrace();
                    }
                }
                // The early return still runs the finally block, so the cursor and the database
                // are released before false reaches the caller.
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            databaseManager.closeDatabase();
        }
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::lookupCacheRecord: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // true whenever the query ran, also when no record matched
        return true;
    }

    /**
     * Returns one AppCheckRequest for each row whose flagged column equals 1. Only md5, package
     * name, app type, timestamp, name and version are filled, and the other fields keep the
     * defaults of a new AppCheckRequest. Returns an empty list when no row matches and null when
     * SQLite throws.
     */
    public List<AppCheckRequest> getFlaggedRecords() {
        ArrayList records = new ArrayList();
        SQLiteDatabase database = databaseManager.openDatabase();
        // No bind arguments are needed because the only condition is the literal value 1.
        // updateCacheRecordFlag and updateCacheRecord write this column.
        String query = "SELECT  * FROM " + this.columnDecoder.decodeString("DtsMqjo", 3, 4) + " where " + this.columnDecoder.decodeString("DtsMqjrVhuIpdg", 3, 4) + " = " + Integer.toString(1);
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery(query, null);
                // moveToFirst returns false on an empty result, so the do-while body never reads
                // from a cursor that has no rows.
                if (cursor.moveToFirst()) {
                    do {
                        AppCheckRequest appCheckRequest = new AppCheckRequest();
                        appCheckRequest.md5 = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsQG5", 3, 4)));
                        appCheckRequest.packageName = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("SojRdqe", 3, 4)));
                        appCheckRequest.appType = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("YiuwlsqGrhe", 3, 4)));
                        appCheckRequest.timestamp = cursor.getLong(cursor.getColumnIndex(this.columnDecoder.decodeString("ImoiOiqkwh", 3, 4)));
                        appCheckRequest.name = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsRdqe", 3, 4)));
                        appCheckRequest.version = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("YiuwlsqRdqe", 3, 4)));
                        records.add(appCheckRequest);
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        QHLogger.writeLog("SQLiteException : " + e);
                    } catch (IOException logError) {
                        logError.printStackTrace();
                    }
                }
                // Returning null instead of the partly filled list tells callers that the read
                // failed, not that no record is flagged. The finally block still closes the cursor
                // and the database.
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            databaseManager.closeDatabase();
        }
        return records;
    }

    /**
     * Returns true when the statement runs, including when the table already exists, because of IF
     * NOT EXISTS. Returns false only on SQLiteException. The database is closed in finally on both
     * paths.
     */
    public boolean createTable() {
        SQLiteDatabase database = databaseManager.openDatabase();
        // The primary key is the pair of columns filled from packageName and appType, so inserting
        // a second row with the same pair fails. The md5 column is NOT NULL but not unique. The
        // category column is NOT NULL with no default, the threat-level column defaults to -1, and
        // the remaining INTEGER NOT NULL columns default to 0.
        String str = "CREATE TABLE IF NOT EXISTS " + this.columnDecoder.decodeString("DtsMqjo", 3, 4) + "(" + this.columnDecoder.decodeString("DtsQG5", 3, 4) + " TEXT NOT NULL," + this.columnDecoder.decodeString("DtsRdqe", 3, 4) + " TEXT," + this.columnDecoder.decodeString("SojRdqe", 3, 4) + " TEXT," + this.columnDecoder.decodeString("YiuwlsqGrhe", 3, 4) + " INTEGER," + this.columnDecoder.decodeString("YiuwlsqRdqe", 3, 4) + " TEXT," + this.columnDecoder.decodeString("ImoiOiqkwh", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.columnDecoder.decodeString("DtsGdxhkrvy", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.columnDecoder.decodeString("DtsWwewys", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.columnDecoder.decodeString("PeoRdqe", 3, 4) + " TEXT," + this.columnDecoder.decodeString("PeoX|te", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.columnDecoder.decodeString("UisWfsue", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4) + " INTEGER NOT NULL," + this.columnDecoder.decodeString("DtsMqjrVhuIpdg", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.columnDecoder.decodeString("DtsTdxh", 3, 4) + " TEXT," + this.columnDecoder.decodeString("YyoWfsue", 3, 4) + " INTEGER NOT NULL DEFAULT -1," + this.columnDecoder.decodeString("YyoMgPlwt", 3, 4) + " TEXT," + this.columnDecoder.decodeString("XtosdhImoe", 3, 4) + " INTEGER NOT NULL DEFAULT 0,PRIMARY KEY (" + this.columnDecoder.decodeString("SojRdqe", 3, 4) + " , " + this.columnDecoder.decodeString("YiuwlsqGrhe", 3, 4) + "))";
        boolean created = true;
        try {
            database.execSQL(str);
        } catch (SQLiteException e) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("Exception while creating App_info table : " + e);
                } catch (IOException logError) {
                    logError.printStackTrace();
                }
            }
            created = false;
        } finally {
            databaseManager.closeDatabase();
        }
        return created;
    }

    /**
     * Adds one row built from the request. Returns false for a null request or when SQLite rejects
     * the insert, for example because a row with the same package name and app type already
     * exists. The md5, name, package name, app type, version, timestamp, flags, state, path, extra
     * and source-dir columns are written unconditionally.
     */
    public boolean insertCacheRecord(AppCheckRequest appCheckRequest) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::insertCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (appCheckRequest == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::insertCacheRecord : CacheFieldsObj is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        SQLiteDatabase database = databaseManager.openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.columnDecoder.decodeString("DtsQG5", 3, 4), appCheckRequest.md5);
        contentValues.put(this.columnDecoder.decodeString("DtsRdqe", 3, 4), appCheckRequest.name);
        contentValues.put(this.columnDecoder.decodeString("SojRdqe", 3, 4), appCheckRequest.packageName);
        // The app type is always written because it is half of the primary key. Together with the
        // package name it decides whether the insert collides with an existing row.
        contentValues.put(this.columnDecoder.decodeString("YiuwlsqGrhe", 3, 4), Integer.valueOf(appCheckRequest.appType));
        contentValues.put(this.columnDecoder.decodeString("YiuwlsqRdqe", 3, 4), appCheckRequest.version);
        contentValues.put(this.columnDecoder.decodeString("ImoiOiqkwh", 3, 4), Long.valueOf(appCheckRequest.timestamp));
        contentValues.put(this.columnDecoder.decodeString("DtsGdxhkrvy", 3, 4), Integer.valueOf(appCheckRequest.flags));
        contentValues.put(this.columnDecoder.decodeString("DtsWwewys", 3, 4), Byte.valueOf(appCheckRequest.state));
        contentValues.put(this.columnDecoder.decodeString("PeoRdqe", 3, 4), appCheckRequest.path);
        // A negative value leaves the column out of the insert, so the table default applies. A
        // threat level of -1 stores the default -1, and -5 also stores -1.
        if (-1 < appCheckRequest.threatLevel) {
            contentValues.put(this.columnDecoder.decodeString("YyoWfsue", 3, 4), Integer.valueOf(appCheckRequest.threatLevel));
        }
        contentValues.put(this.columnDecoder.decodeString("YyoMgPlwt", 3, 4), appCheckRequest.extra);
        // A file size of -1 is left out and the column takes its default of 0, so reading the
        // record back gives 0, not -1.
        if (-1 < appCheckRequest.fileSize) {
            contentValues.put(this.columnDecoder.decodeString("PeoX|te", 3, 4), Integer.valueOf(appCheckRequest.fileSize));
        }
        // The short is widened to int only for the comparison, and the stored value keeps its
        // short type.
        if (-1 < ((int) appCheckRequest.scanMode)) {
            contentValues.put(this.columnDecoder.decodeString("UisWfsue", 3, 4), Short.valueOf(appCheckRequest.scanMode));
        }
        // A negative category leaves the column out. Because that column is NOT NULL with no
        // default, the insert is then rejected and this method returns false.
        if (-1 < appCheckRequest.category) {
            contentValues.put(this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4), Integer.valueOf(appCheckRequest.category));
        }
        if (-1 < appCheckRequest.isFlagged) {
            contentValues.put(this.columnDecoder.decodeString("DtsMqjrVhuIpdg", 3, 4), Integer.valueOf(appCheckRequest.isFlagged));
        }
        if (-1 < appCheckRequest.score) {
            contentValues.put(this.columnDecoder.decodeString("XtosdhImoe", 3, 4), Integer.valueOf(appCheckRequest.score));
        }
        contentValues.put(this.columnDecoder.decodeString("DtsTdxh", 3, 4), appCheckRequest.sourceDir);
        // SQLiteDatabase.insert reports a failed insert, such as a primary key or NOT NULL
        // conflict, by returning -1. It does not throw, so the check against -1 is the only
        // failure signal here.
        if (-1 == database.insert(this.columnDecoder.decodeString("DtsMqjo", 3, 4), null, contentValues)) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::insertCacheRecord : db.insert() returned -1");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The database is closed on this early return as well as on the success path below,
            // because this method has no finally block.
            databaseManager.closeDatabase();
            return false;
        }
        databaseManager.closeDatabase();
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::insertCacheRecord: Exit");
                // Both the normal path and the log-failure path return true, because the row is
                // already stored by the time the Exit trace is attempted.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Removes every row whose md5 column equals the argument. Returns false for a null md5 and
     * when no row matched, so deleting an md5 that is not stored reports false.
     */
    public synchronized boolean deleteCacheRecord(String md5) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::deleteCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (md5 == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::deleteCacheRecord(md5) : Invalid parameter value");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        SQLiteDatabase database = databaseManager.openDatabase();
        // SQLiteDatabase.delete returns the number of rows removed. Since md5 is not unique in the
        // schema, one call can remove several rows, and any count above zero counts as success.
        if (0 == database.delete(this.columnDecoder.decodeString("DtsMqjo", 3, 4), this.columnDecoder.decodeString("DtsQG5", 3, 4) + "=?", new String[]{md5})) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::deleteCacheRecord(md5) : db.delete() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            databaseManager.closeDatabase();
            return false;
        }
        databaseManager.closeDatabase();
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::deleteCacheRecord: Exit");
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Fills the request from the row whose package name and app type both match the request. The
     * app type is an int joined into the SQL text, and the package name is bound. Like the
     * category lookup, it returns true when the query ran, even if no row matched.
     */
    public boolean lookupCacheRecord(AppCheckRequest appCheckRequest) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::lookupCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (appCheckRequest == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::lookupCacheRecord : CacheFieldsObj is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        // The primary key covers exactly these two columns, so at most one row can match. The
        // moveToFirst check below then reads the only candidate.
        String query = "SELECT  * FROM " + this.columnDecoder.decodeString("DtsMqjo", 3, 4) + " where " + this.columnDecoder.decodeString("SojRdqe", 3, 4) + " = ? and " + this.columnDecoder.decodeString("YiuwlsqGrhe", 3, 4) + " = " + appCheckRequest.appType;
        SQLiteDatabase database = databaseManager.openDatabase();
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery(query, new String[]{String.valueOf(appCheckRequest.packageName)});
                if (cursor.moveToFirst()) {
                    appCheckRequest.md5 = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsQG5", 3, 4)));
                    appCheckRequest.name = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsRdqe", 3, 4)));
                    appCheckRequest.version = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("YiuwlsqRdqe", 3, 4)));
                    appCheckRequest.flags = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsGdxhkrvy", 3, 4)));
                    appCheckRequest.timestamp = cursor.getLong(cursor.getColumnIndex(this.columnDecoder.decodeString("ImoiOiqkwh", 3, 4)));
                    appCheckRequest.state = (byte) cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsWwewys", 3, 4)));
                    appCheckRequest.path = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("PeoRdqe", 3, 4)));
                    appCheckRequest.fileSize = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("PeoX|te", 3, 4)));
                    appCheckRequest.scanMode = cursor.getShort(cursor.getColumnIndex(this.columnDecoder.decodeString("UisWfsue", 3, 4)));
                    appCheckRequest.category = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4)));
                    appCheckRequest.isFlagged = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsMqjrVhuIpdg", 3, 4)));
                    appCheckRequest.score = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("XtosdhImoe", 3, 4)));
                    appCheckRequest.sourceDir = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsTdxh", 3, 4)));
                    appCheckRequest.threatLevel = cursor.getInt(cursor.getColumnIndex(this.columnDecoder.decodeString("YyoWfsue", 3, 4)));
                    appCheckRequest.extra = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("YyoMgPlwt", 3, 4)));
                }
            } catch (SQLiteException e) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        QHLogger.writeLog("SQLiteException : " + e);
                    } catch (IOException logError) {
                        logError.printStackTrace();
                    }
                }
                // The finally block still closes the cursor and the database before false is
                // returned.
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            databaseManager.closeDatabase();
        }
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::lookupCacheRecord: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // true whenever the query ran, also when no record matched
        return true;
    }

    /**
     * Sets the version of each item from the rows whose md5 matches the item's md5, running one
     * query per item on the same open database. Items with no matching row keep their version.
     * Nothing reports a failure to the caller.
     */
    public void loadVersions(List<AppHashItem> list) {
        SQLiteDatabase database = databaseManager.openDatabase();
        // The list is read before the try block starts, so an exception from iterator() skips the
        // finally block that would close the database.
        Iterator<AppHashItem> iterator = list.iterator();
        Cursor cursor = null;
        try {
            try {
                while (iterator.hasNext()) {
                    AppHashItem appHashItem = iterator.next();
                    // The previous item's cursor is closed before the variable is reused. Only the
                    // last cursor is left for the finally block to close.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // String.valueOf binds a null md5 as the text "null", so such an item normally
                    // matches nothing and keeps its version.
                    cursor = database.rawQuery("SELECT  * FROM " + this.columnDecoder.decodeString("DtsMqjo", 3, 4) + " where " + this.columnDecoder.decodeString("DtsQG5", 3, 4) + " = ?", new String[]{String.valueOf(appHashItem.md5)});
                    if (cursor.moveToFirst()) {
                        // Every matching row overwrites the version in turn. With two rows for one
                        // md5, the item ends with the version from whichever row SQLite returns
                        // last.
                        do {
                            appHashItem.version = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("YiuwlsqRdqe", 3, 4)));
                        } while (cursor.moveToNext());
                    }
                }
            } catch (SQLiteException e) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        QHLogger.writeLog("SQLiteException : " + e);
                    } catch (IOException logError) {
                        logError.printStackTrace();
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            databaseManager.closeDatabase();
        }
    }

    /**
     * Overwrites nine status columns on every row with the given md5. Identity columns such as
     * package name, app type, name, version, timestamp and source dir stay as inserted. Returns
     * false for a null md5 or when no row matched.
     */
    public synchronized boolean updateCacheRecord(String md5, byte state, int fileSize, String path, int scanMode, int flags, int flaggedStatus, int threatLevel, String extra, int score) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::updateCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (md5 == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::updateCacheRecord : Invalid parameter values");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        SQLiteDatabase database = databaseManager.openDatabase();
        String whereClause = this.columnDecoder.decodeString("DtsQG5", 3, 4) + " =?";
        String[] whereArgs = {md5};
        // Unlike insertCacheRecord, no value is filtered here. A threatLevel of -1 or a fileSize
        // of -1 is stored as -1, whereas inserting the same request would leave a file size of 0.
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.columnDecoder.decodeString("DtsGdxhkrvy", 3, 4), Integer.valueOf(flags));
        contentValues.put(this.columnDecoder.decodeString("DtsWwewys", 3, 4), Byte.valueOf(state));
        contentValues.put(this.columnDecoder.decodeString("PeoRdqe", 3, 4), path);
        contentValues.put(this.columnDecoder.decodeString("PeoX|te", 3, 4), Integer.valueOf(fileSize));
        // scanMode arrives as an int and is stored as one. lookupCacheRecord later reads this
        // column with getShort into a short field.
        contentValues.put(this.columnDecoder.decodeString("UisWfsue", 3, 4), Integer.valueOf(scanMode));
        contentValues.put(this.columnDecoder.decodeString("DtsMqjrVhuIpdg", 3, 4), Integer.valueOf(flaggedStatus));
        contentValues.put(this.columnDecoder.decodeString("XtosdhImoe", 3, 4), Integer.valueOf(score));
        contentValues.put(this.columnDecoder.decodeString("YyoWfsue", 3, 4), Integer.valueOf(threatLevel));
        contentValues.put(this.columnDecoder.decodeString("YyoMgPlwt", 3, 4), extra);
        // SQLiteDatabase.update returns the number of rows changed. A count of 0 means no row
        // holds this md5, which this method reports as false after logging.
        if (0 == database.update(this.columnDecoder.decodeString("DtsMqjo", 3, 4), contentValues, whereClause, whereArgs)) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::updateCacheRecord : db.update() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            databaseManager.closeDatabase();
            return false;
        }
        databaseManager.closeDatabase();
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::updateCacheRecord: Exit");
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Only the first instance does any setup work. The CacheManager3 taken from this context
     * serves every later instance, whatever context they pass.
     */
    public AppInfoDao(Context context) {
        if (databaseManager == null) {
            databaseManager = CacheManager3.getInstance(context);
            // createTable uses the static manager, so it must run after the assignment above. Its
            // false result, on an SQLiteException, is ignored here.
            createTable();
        }
    }

    /**
     * Changes only the flagged column of the rows with the given md5. getFlaggedRecords returns
     * the rows where this column is 1, so writing 1 adds the record to that list and any other
     * value removes it.
     */
    public synchronized boolean updateCacheRecordFlag(String md5, int flaggedStatus) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::updateCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (md5 == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::updateCacheRecord : Invalid parameter values");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        SQLiteDatabase database = databaseManager.openDatabase();
        String whereClause = this.columnDecoder.decodeString("DtsQG5", 3, 4) + " =?";
        String[] whereArgs = {md5};
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.columnDecoder.decodeString("DtsMqjrVhuIpdg", 3, 4), Integer.valueOf(flaggedStatus));
        // Returns false when no row has the md5. Because only the rows with this md5 match, other
        // records keep their flag.
        if (0 == database.update(this.columnDecoder.decodeString("DtsMqjo", 3, 4), contentValues, whereClause, whereArgs)) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::updateCacheRecord : db.update() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            databaseManager.closeDatabase();
            return false;
        }
        databaseManager.closeDatabase();
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::updateCacheRecord: Exit");
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Changes the category column of the rows with the given md5. That column decides which lookup
     * sees a record: values 1 and 4 are read by lookupCacheRecordByCategory, and 2 by
     * getAppsOnSDCard.
     */
    public synchronized boolean updateCacheRecordCategory(String md5, int category) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::updateCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (md5 == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::updateCacheRecord : Invalid parameter values");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        SQLiteDatabase database = databaseManager.openDatabase();
        String whereClause = this.columnDecoder.decodeString("DtsQG5", 3, 4) + " =?";
        String[] whereArgs = {md5};
        ContentValues contentValues = new ContentValues();
        if (-1 < category) {
            contentValues.put(this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4), Integer.valueOf(category));
        }
        if (0 == database.update(this.columnDecoder.decodeString("DtsMqjo", 3, 4), contentValues, whereClause, whereArgs)) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    QHLogger.writeLog("AppInfoDAO::updateCacheRecord: db.update() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            databaseManager.closeDatabase();
            return false;
        }
        databaseManager.closeDatabase();
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::updateCacheRecord: Exit");
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Lists the md5 and source-dir column values of every row whose category column equals 2, as
     * StringPair first and second. Returns an empty list when none match and null on
     * SQLiteException.
     */
    public List<StringPair> getAppsOnSDCard() {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::getAppsOnSDCard: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ArrayList sdCardApps = new ArrayList();
        // Only two columns are selected, so the getColumnIndex calls below can find just these two
        // names in the cursor.
        String query = "SELECT " + this.columnDecoder.decodeString("DtsQG5", 3, 4) + " , " + this.columnDecoder.decodeString("DtsTdxh", 3, 4) + " FROM " + this.columnDecoder.decodeString("DtsMqjo", 3, 4) + " where " + this.columnDecoder.decodeString("VsxvfiGmuJoeg", 3, 4) + " = " + Integer.toString(2);
        SQLiteDatabase database = databaseManager.openDatabase();
        Cursor cursor = null;
        try {
            try {
                cursor = database.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    do {
                        StringPair stringPair = new StringPair();
                        stringPair.first = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsQG5", 3, 4)));
                        stringPair.second = cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsTdxh", 3, 4)));
                        sdCardApps.add(stringPair);
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        QHLogger.writeLog("SQLiteException : " + e);
                    } catch (IOException logError) {
                        logError.printStackTrace();
                    }
                }
                // The null result tells callers that the query failed, not that no row matched.
                // The finally block still closes the cursor and the database.
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            databaseManager.closeDatabase();
        }
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::getAppsOnSDCard: Exit. md5AppsList.size: " + sdCardApps.size());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sdCardApps;
    }

    /**
     * Returns the md5 of each row chosen by refreshMode from the state column. Returns an empty
     * list when none match and null on SQLiteException.
     */
    public List<String> getAppsForCacheRefresh(int refreshMode) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                QHLogger.writeLog("AppInfoDAO::getAppsForCacheRefresh: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ArrayList md5s = new ArrayList();
        // mode 3 selects every record, the other modes filter by status
        String query = "SELECT  " + this.columnDecoder.decodeString("DtsQG5", 3, 4) + " FROM " + this.columnDecoder.decodeString("DtsMqjo", 3, 4);
        // Worked cases: mode 1 selects states 0 and 1, mode 2 selects states 0, 2 and 3, and mode
        // 3 adds no WHERE clause. Any other value, such as 0 or 7, falls to the last branch and
        // selects only state 0.
        if (1 == refreshMode) {
            query = query + " where " + this.columnDecoder.decodeString("DtsWwewys", 3, 4) + " = 1 or " + this.columnDecoder.decodeString("DtsWwewys", 3, 4) + " = 0";
        } else if (2 == refreshMode) {
            query = query + " where " + this.columnDecoder.decodeString("DtsWwewys", 3, 4) + " = 2 or " + this.columnDecoder.decodeString("DtsWwewys", 3, 4) + " = 3 or " + this.columnDecoder.decodeString("DtsWwewys", 3, 4) + " = 0";
        } else if (3 != refreshMode) {
            query = query + " where " + this.columnDecoder.decodeString("DtsWwewys", 3, 4) + " = 0";
        }
        SQLiteDatabase database = databaseManager.openDatabase();
        Cursor cursor = null;
        try {
            try {
                // The mode only changes the WHERE clause, and no user text enters the SQL, so the
                // query is run without bind arguments.
                cursor = database.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    do {
                        md5s.add(cursor.getString(cursor.getColumnIndex(this.columnDecoder.decodeString("DtsQG5", 3, 4))));
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                if (DebugFlags.isLoggingEnabled) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        QHLogger.writeLog("SQLiteException : " + e);
                    } catch (IOException logError) {
                        logError.printStackTrace();
                    }
                }
                // The finally block runs before the null reaches the caller, releasing the cursor
                // and the database as on the success path.
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            databaseManager.closeDatabase();
        }
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The Exit trace reports the number of collected md5 values. It is written only
                // when both debug flags are set.
                QHLogger.writeLog("AppInfoDAO::getAppsForCacheRefresh: Exit. md5AppsList.size: " + md5s.size());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return md5s;
    }
}
