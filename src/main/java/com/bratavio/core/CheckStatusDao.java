/*
 * Stores cached check results for an ApkScanResult2 in a SQLite table reached through a shared
 * CacheManager3, keyed by two text keys plus an integer scan flag. The constructor creates the
 * table once per process. Insert, lookup and delete then map the object's fields to columns, each
 * opening the database and closing it again before returning. Every table and column name is kept
 * encoded and passed through the same ByteShifter decode, so the literals in createTable must
 * match those used elsewhere. A static counter tracks rows added and removed through this class.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.IOException;

public class CheckStatusDao {
    /**
     * Starts at 0 and only follows inserts and deletes made through this class since it was
     * loaded. It is not read from the table, so rows left from an earlier run are not counted.
     */
    public static int recordCount = 0;
    /**
     * Shared by all instances. The first constructor call sets it, and once it is non-null later
     * constructors no longer run createTable.
     */
    private static CacheManager3 cacheManager = null;
    private static final String enTABLE_NAME = "FlhgnWwewys";
    /**
     * Each name is decoded with the same arguments, 3 and 4, on every use, so changing them in one
     * method would point that method at a different table or column.
     */
    private ByteShifter stringDecoder = new ByteShifter();

    public CheckStatusDao(Context context) {
        // Only the first instance in the process creates the table; createTable needs
        // cacheManager, so the assignment has to come first.
        if (cacheManager == null) {
            cacheManager = CacheManager3.getInstance(context);
            createTable();
        }
    }

    /**
     * Fills cacheFieldsObj in place from the row matching its two keys and scanFlag. It returns
     * false for a null object or an SQLite error. True means only that the query ran: when no row
     * matches, the object's fields are left unchanged.
     */
    public boolean lookupCacheRecord(ApkScanResult2 cacheFieldsObj, int scanFlag) {
        // Enter and exit traces are written only when both logging and test mode are on; error
        // messages need logging alone.
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::lookupCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (cacheFieldsObj == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("CheckStatusDAO::lookupCacheRecord : CacheFieldsObj is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        // scanFlag is joined into the SQL as an int, so it can only add digits and a sign; the two
        // keys go through placeholders.
        String query = "SELECT  * FROM " + this.stringDecoder.decodeString(enTABLE_NAME, 3, 4) + " where " + this.stringDecoder.decodeString("SojRdqe", 3, 4) + " = ? and " + this.stringDecoder.decodeString("YiuwlsqRdqe", 3, 4) + " = ? and " + this.stringDecoder.decodeString("VsxvfiLD", 3, 4) + " = " + scanFlag;
        // Keys are bound as arguments; a null key is compared as the text "null".
        String[] selectionArgs = new String[]{String.valueOf(cacheFieldsObj.keyOne), String.valueOf(cacheFieldsObj.keyTwo)};
        SQLiteDatabase db = cacheManager.openDatabase();
        Cursor scanResultCursor = null;
        try {
            scanResultCursor = db.rawQuery(query, selectionArgs);
            // The two key columns form the primary key, so at most one row can match and only the
            // first is read.
            if (scanResultCursor.moveToFirst()) {
                cacheFieldsObj.firstText = scanResultCursor.getString(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("DtsQG5", 3, 4)));
                cacheFieldsObj.secondText = scanResultCursor.getString(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("DtsRdqe", 3, 4)));
                cacheFieldsObj.intValueOne = scanResultCursor.getInt(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("DtsGdxhkrvy", 3, 4)));
                // The integer is narrowed to its low eight bits, e.g. a stored 300 becomes 44.
                // Values written by insertCacheRecord come from a byte and fit.
                cacheFieldsObj.byteFlag = (byte) scanResultCursor.getInt(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("DtsWwewys", 3, 4)));
                cacheFieldsObj.thirdText = scanResultCursor.getString(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("PeoRdqe", 3, 4)));
                cacheFieldsObj.intValueTwo = scanResultCursor.getInt(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("PeoX|te", 3, 4)));
                cacheFieldsObj.shortValue = scanResultCursor.getShort(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("UisWfsue", 3, 4)));
                cacheFieldsObj.intValueThree = scanResultCursor.getInt(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("YyoWfsue", 3, 4)));
                cacheFieldsObj.fourthText = scanResultCursor.getString(scanResultCursor.getColumnIndex(this.stringDecoder.decodeString("YyoMgPlwt", 3, 4)));
            }
        } catch (SQLiteException e) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("SQLiteException : " + e);
                } catch (IOException exp) {
                    exp.printStackTrace();
                }
            }
            // The finally block still runs before this return, closing the cursor and the
            // database.
            return false;
        } finally {
            if (scanResultCursor != null) {
                scanResultCursor.close();
            }
            cacheManager.closeDatabase();
        }
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::lookupCacheRecord: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Removes the row whose two key columns equal the object's keys; since those columns are the
     * primary key, at most one row goes. Returns false for a null object or when nothing matched,
     * and in that case recordCount is left as is.
     */
    public synchronized boolean deleteCacheRecord(ApkScanResult2 cacheFieldsObj, int scanFlag) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::deleteCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (cacheFieldsObj == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("CheckStatusDAO::deleteCacheRecord : CacheFieldsObj is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        SQLiteDatabase db = cacheManager.openDatabase();
        String str = this.stringDecoder.decodeString("SojRdqe", 3, 4) + "=? and " + this.stringDecoder.decodeString("YiuwlsqRdqe", 3, 4) + "=?";
        String[] whereArgs = new String[]{cacheFieldsObj.keyOne, cacheFieldsObj.keyTwo};
        if (db.delete(this.stringDecoder.decodeString(enTABLE_NAME, 3, 4), str, whereArgs) == 0) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("CheckStatusDAO::deleteCacheRecord : db.delete() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The database is closed on both the failure and the success path before returning.
            cacheManager.closeDatabase();
            return false;
        }
        cacheManager.closeDatabase();
        recordCount--;
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::deleteCacheRecord: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Creates the table if absent, with the two key columns as a composite primary key and
     * defaults for the integer columns: the scan-flag column defaults to 1, the column for
     * intValueThree to -1 and the others to 0. Because of IF NOT EXISTS, a second call changes
     * nothing and still returns true, and a schema change here does not alter an existing table.
     */
    public boolean createTable() {
        SQLiteDatabase db = cacheManager.openDatabase();
        String CREATE_POANALYSIS_TABLE = "CREATE TABLE IF NOT EXISTS " + this.stringDecoder.decodeString(enTABLE_NAME, 3, 4) + "(" + this.stringDecoder.decodeString("DtsQG5", 3, 4) + " TEXT," + this.stringDecoder.decodeString("DtsRdqe", 3, 4) + " TEXT," + this.stringDecoder.decodeString("SojRdqe", 3, 4) + " TEXT," + this.stringDecoder.decodeString("YiuwlsqRdqe", 3, 4) + " TEXT," + this.stringDecoder.decodeString("DtsGdxhkrvy", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.stringDecoder.decodeString("VsxvfiLD", 3, 4) + " INTEGER NOT NULL DEFAULT 1," + this.stringDecoder.decodeString("DtsWwewys", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.stringDecoder.decodeString("PeoRdqe", 3, 4) + " TEXT," + this.stringDecoder.decodeString("PeoX|te", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.stringDecoder.decodeString("UisWfsue", 3, 4) + " INTEGER NOT NULL DEFAULT 0," + this.stringDecoder.decodeString("YyoWfsue", 3, 4) + " INTEGER NOT NULL DEFAULT -1," + this.stringDecoder.decodeString("YyoMgPlwt", 3, 4) + " TEXT,PRIMARY KEY (" + this.stringDecoder.decodeString("SojRdqe", 3, 4) + " , " + this.stringDecoder.decodeString("YiuwlsqRdqe", 3, 4) + "))";
        boolean isTableCreatedSuccessfully = true;
        try {
            db.execSQL(CREATE_POANALYSIS_TABLE);
        } catch (SQLiteException e) {
            // Failure is reported only through the return value; the database is still closed in
            // finally.
            isTableCreatedSuccessfully = false;
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("Exception while creating CheckStatus table : " + e);
                } catch (IOException exp) {
                    exp.printStackTrace();
                }
            }
        } finally {
            cacheManager.closeDatabase();
        }
        return isTableCreatedSuccessfully;
    }

    /**
     * Passing a null where clause deletes every row, and delete returns how many went. An already
     * empty table gives 0, so the method returns false and recordCount is not reset.
     */
    public synchronized boolean deleteAllCacheRecords() {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::deleteCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (cacheManager.openDatabase().delete(this.stringDecoder.decodeString(enTABLE_NAME, 3, 4), null, null) == 0) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("CheckStatusDAO::deleteCacheRecord() : db.delete() returned 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cacheManager.closeDatabase();
            return false;
        }
        cacheManager.closeDatabase();
        recordCount = 0;
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::deleteCacheRecord: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Writes one row from the object's fields. Negative optional values are left out so the column
     * default applies, e.g. scanFlag 0 stores 1 and intValueThree -5 stores -1. A row that already
     * has the same two keys makes the insert fail with false, so changing a record means deleting
     * it first.
     */
    public boolean insertCacheRecord(ApkScanResult2 cacheFieldsObj, int scanFlag) {
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::insertCacheRecord: Enter");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (cacheFieldsObj == null) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("CheckStatusDAO::insertCacheRecord : CacheFieldsObj is null");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        SQLiteDatabase DB = cacheManager.openDatabase();
        ContentValues l_values = new ContentValues();
        l_values.put(this.stringDecoder.decodeString("DtsQG5", 3, 4), cacheFieldsObj.firstText);
        l_values.put(this.stringDecoder.decodeString("DtsRdqe", 3, 4), cacheFieldsObj.secondText);
        l_values.put(this.stringDecoder.decodeString("SojRdqe", 3, 4), cacheFieldsObj.keyOne);
        l_values.put(this.stringDecoder.decodeString("YiuwlsqRdqe", 3, 4), cacheFieldsObj.keyTwo);
        l_values.put(this.stringDecoder.decodeString("DtsGdxhkrvy", 3, 4), Integer.valueOf(cacheFieldsObj.intValueOne));
        l_values.put(this.stringDecoder.decodeString("DtsWwewys", 3, 4), Byte.valueOf(cacheFieldsObj.byteFlag));
        l_values.put(this.stringDecoder.decodeString("PeoRdqe", 3, 4), cacheFieldsObj.thirdText);
        if (-1 < cacheFieldsObj.intValueThree) {
            l_values.put(this.stringDecoder.decodeString("YyoWfsue", 3, 4), Integer.valueOf(cacheFieldsObj.intValueThree));
        }
        l_values.put(this.stringDecoder.decodeString("YyoMgPlwt", 3, 4), cacheFieldsObj.fourthText);
        if (-1 < cacheFieldsObj.intValueTwo) {
            l_values.put(this.stringDecoder.decodeString("PeoX|te", 3, 4), Integer.valueOf(cacheFieldsObj.intValueTwo));
        }
        if (-1 < cacheFieldsObj.shortValue) {
            l_values.put(this.stringDecoder.decodeString("UisWfsue", 3, 4), Short.valueOf(cacheFieldsObj.shortValue));
        }
        // scanFlag must be above 0 to be written, unlike the other optional fields, which accept
        // 0.
        if (scanFlag > 0) {
            l_values.put(this.stringDecoder.decodeString("VsxvfiLD", 3, 4), Integer.valueOf(scanFlag));
        }
        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be added, such
        // as on a primary-key conflict.
        if (-1L == DB.insert(this.stringDecoder.decodeString(enTABLE_NAME, 3, 4), null, l_values)) {
            if (DebugFlags.isLoggingEnabled) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtil.writeLog("CheckStatusDAO::insertCacheRecord : db.insert() returned -1");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cacheManager.closeDatabase();
            return false;
        }
        // recordCount is only incremented once insert has reported a new row id.
        recordCount++;
        cacheManager.closeDatabase();
        if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FileUtil.writeLog("CheckStatusDAO::insertCacheRecord: Exit");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
