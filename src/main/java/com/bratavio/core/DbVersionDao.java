/*
 * Keeps one pair of integers in a small SQLite table and reads, inserts and updates it, copying
 * values to and from a Size3 through its width and height. Table and column names are produced at
 * each use by ByteShifter.decodeString. A static CacheManager3 shared by all instances opens the
 * database before each operation and closes it afterwards. The first instance in a process creates
 * the table and seeds a 0/0 row. The methods report null input or database errors by returning
 * false rather than throwing.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.IOException;

public class DbVersionDao {
	private static final String enTABLE_NAME = "GfYiuwlsqGkeqke";
	/**
	 * Static so that the first constructor call sets it up and later instances reuse it; every
	 * method dereferences it, so it must be set before any call.
	 */
	private static CacheManager3 cacheManager = null;
	private ByteShifter decoder = new ByteShifter();

	public DbVersionDao(Context context) {
		// Only the first construction in a process creates the table and inserts the default row;
		// later instances skip both.
		if (null == cacheManager) {
			cacheManager = CacheManager3.getInstance(context);
			createTable();
		}
	}

	/**
	 * Look up DB version change
	 *
	 * @return boolean
	 */
	public boolean lookupDBVersionChange(Size3 dbVersionInfo) {
		if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
			try {
				FileUtil.writeLog("DbVersionDAO::lookupDBVersionChange: Enter");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A null target has nowhere to receive the values, so the lookup fails without touching
		// the database.
		if (null == dbVersionInfo) {
			// @formatter:off
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("DbVersionDAO::lookupDBVersionChange : dbVersionInfo is null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// @formatter:on
			return false;
		}

		// Read the stored version row
		String selectQuery = "SELECT  * FROM " + decoder.decodeString(enTABLE_NAME,3, 4);

		SQLiteDatabase db = cacheManager.openDatabase();

		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, null);
			// Only the first row is read; an empty table makes moveToFirst false and the lookup
			// returns false, leaving dbVersionInfo unchanged.
			if (cursor.moveToFirst()) {
					dbVersionInfo.setWidth((cursor.getInt(cursor.getColumnIndex(decoder.decodeString("FpheqQdpVxdxxwYiuwlsn", 3, 4)))));
					dbVersionInfo.setHeight((cursor.getInt(cursor.getColumnIndex(decoder.decodeString("Xrnrr{qWwewyvZhvvmrn", 3, 4)))));
			} else {
				return false;
			}
		} catch (SQLiteException ex) {
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("SQLiteException : " + ex);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		} finally {
			if (null != cursor)
				cursor.close();
			cacheManager.closeDatabase();
		}

		if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
			try {
				FileUtil.writeLog("DbVersionDAO::lookupDBVersionChange: Exit");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;

	}

	public boolean createTable() {
		SQLiteDatabase db = cacheManager.openDatabase();

		// Create table if does not exist
		String CRETE_TABLE_STRING = "CREATE TABLE IF NOT EXISTS " + decoder.decodeString(enTABLE_NAME, 3, 4) + "(" + decoder.decodeString("FpheqQdpVxdxxwYiuwlsn",3, 4) + " INTEGER,"
				+ decoder.decodeString("Xrnrr{qWwewyvZhvvmrn",3, 4) + " INTEGER)";

		try {
			// IF NOT EXISTS lets repeat calls succeed without recreating the table or losing its
			// rows.
			db.execSQL(CRETE_TABLE_STRING);
		} catch (SQLiteException sqle) {
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("Exception while creating DbVersionChange table : " + sqle);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		} finally {
			// The database is closed here because insertDBVersionChange opens and closes it on its
			// own.
			cacheManager.closeDatabase();
		}

		// Insert Default DB Version set
		Size3 dbVersionInfo = new Size3();
		dbVersionInfo.setWidth(0);
		dbVersionInfo.setHeight(0);
		// A failed insert is only logged; createTable still returns true because the table itself
		// exists.
		if (!insertDBVersionChange(dbVersionInfo)) {
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("DbVersionDAO::createTable: insertDBVersionChange() failed");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;

	}

	/**
	 * Inserts the DB version row into the database
	 *
	 * @param dbVersionInfo
	 *            version values to insert
	 * @return boolean true/false
	 */
	public boolean insertDBVersionChange(Size3 dbVersionInfo) {
		if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
			try {
				FileUtil.writeLog("DbVersionDAO::insertDBVersionChange: Enter");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (null == dbVersionInfo) {
			// @formatter:off
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("DbVersionDAO::insertDBVersionChange : dbVersionInfo is null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// @formatter:on
			return false;
		}
		SQLiteDatabase db = cacheManager.openDatabase();

		ContentValues initialValues = new ContentValues();

		// Insert row into table
		initialValues.put(decoder.decodeString("FpheqQdpVxdxxwYiuwlsn", 3, 4), dbVersionInfo.getWidth());
		initialValues.put(decoder.decodeString("Xrnrr{qWwewyvZhvvmrn", 3, 4), dbVersionInfo.getHeight());

		long rtnCode = db.insert(decoder.decodeString(enTABLE_NAME, 3, 4), null, initialValues);
		// SQLiteDatabase.insert returns -1 on error; the database is closed on this path as well
		// before returning false.
		if (-1 == rtnCode) {
			// @formatter:off
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("DbVersionDAO::insertDBVersionChange : db.insert() returned -1");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// @formatter:on
			cacheManager.closeDatabase();
			return false;
		}

		cacheManager.closeDatabase();

		if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
			try {
				FileUtil.writeLog("DbVersionDAO::insertDBVersionChange: Exit");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Updates the stored DB version row
	 *
	 * @param dbVersionInfo
	 *            version values to update
	 * @return boolean true/false
	 */
	public boolean updateDBVersionChange(Size3 dbVersionInfo) {
		if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
			try {
				FileUtil.writeLog("DbVersionDAO::updateDBVersionChange: Enter");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (null == dbVersionInfo) {
			// @formatter:off
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("DbVersionDAO::updateDBVersionChange : dbVersionInfo is null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// @formatter:on
			return false;
		}
		SQLiteDatabase db = cacheManager.openDatabase();

		ContentValues updateCluase = new ContentValues();

		// a value of -1 is left unchanged
		if (-1 != dbVersionInfo.getWidth()) {
			updateCluase.put(decoder.decodeString("FpheqQdpVxdxxwYiuwlsn", 3, 4), dbVersionInfo.getWidth());
		}

		if (-1 != dbVersionInfo.getHeight()) {
			updateCluase.put(decoder.decodeString("Xrnrr{qWwewyvZhvvmrn", 3, 4), dbVersionInfo.getHeight());
		}

		// Update row in table
		int rtnCode = db.update(decoder.decodeString(enTABLE_NAME, 3, 4), updateCluase,
				null, null);

		// Zero changed rows means the table was empty, which is reported as failure.
		if (0 == rtnCode) {
			// @formatter:off
			if (DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("DbVersionDAO::updateDBVersionChange : db.update() returned 0");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// @formatter:on
			cacheManager.closeDatabase();
			return false;
		}

		cacheManager.closeDatabase();

		if (DebugFlags.isLoggingEnabled && DebugFlags.isTestMode) {
			try {
				FileUtil.writeLog("DbVersionDAO::updateDBVersionChange: Exit");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
}
