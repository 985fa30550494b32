/*
 * Stores a single client registration record in a SQLite table reached through a shared
 * CacheManager3 helper, and reads or rewrites either the whole record or single fields of it.
 * Table and column names are produced at run time by ByteShifter.decodeString with the arguments 3
 * and 4. The one exception is the table name ClientStats, which getRegStatus, getKey and
 * getKeyVersion write literally. The first instance constructed sets the static helper and creates
 * the table, and later instances reuse both. Each operation that reaches the database opens it
 * through the helper and calls closeDatabase on its normal return paths, with logging gated by
 * DebugFlags.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.IOException;

public class ClientStatsDAO {
	/**
	 * Shared by every instance and set by the first constructor call. Instance methods can only
	 * run after a constructor, so they always see it non-null.
	 */
	private static CacheManager3 dbHelper = null;
	private static final String enTABLE_NAME = "FpliqxVxdxs";
	/**
	 * Each instance has its own decoder. Every method decodes its names again on each call, always
	 * with the arguments 3 and 4, so a name only matches the schema if the same encoded string is
	 * passed.
	 */
	private ByteShifter columnResolver = new ByteShifter();

    public ClientStatsDAO(Context context) {

		// Runs the setup only while the static helper is still null, so createTable executes once
		// for as long as the static stays set.
		if(null == dbHelper) {
	        dbHelper = CacheManager3.getInstance(context);
	        createTable();
		}
    }

    /**
     * Returns the status column of the first row, or 0 when the table is empty or the query throws
     * SQLiteException. That 0 is the same as the column's DEFAULT 0, so callers cannot tell the
     * cases apart.
     */
    public int getRegStatus() {

		int statusId = 0;
		SQLiteDatabase db = dbHelper.openDatabase();
		Cursor regStatusCursor = null;

		try
		{
			// The same decoded column name is used again in getColumnIndex, so the lookup matches
			// the column in the result set.
			String query = "SELECT " + this.columnResolver.decodeString("UijWwewys", 3, 4) + " FROM ClientStats";

			regStatusCursor = db.rawQuery(query, null);

			// Only the first row is read. On an empty table moveToFirst is false and statusId
			// keeps its initial 0.
			if (regStatusCursor.moveToFirst()) {
				statusId = regStatusCursor.getInt(regStatusCursor.getColumnIndex(this.columnResolver.decodeString("UijWwewys", 3, 4)));
			}

		}
		catch(SQLiteException dbException)
		{
			if(DebugFlags.isLoggingEnabled)
			{
				try {
					FileUtil.writeLog("SQLiteException : " + dbException);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		finally
		{
			// The cursor is still null if rawQuery threw. The finally block closes the database on
			// both the success path and the exception path.
			if(regStatusCursor != null)
				regStatusCursor.close();
			dbHelper.closeDatabase();
		}
		return statusId;
	}

	/**
	 * Returns the key text from the first row, or null when there is no row, the column is NULL,
	 * or the query throws SQLiteException.
	 */
	public String getKey() {

		Cursor keyCursor = null;
		String cryptKey = null;
		SQLiteDatabase db = dbHelper.openDatabase();

		try
		{
			String query = "SELECT " + this.columnResolver.decodeString("VifOhy", 3, 4) + " FROM ClientStats";

			keyCursor = db.rawQuery(query, null);

			if (keyCursor.moveToFirst()) {
				cryptKey = keyCursor.getString(keyCursor.getColumnIndex(this.columnResolver.decodeString("VifOhy", 3, 4)));
			}

		}
		catch(SQLiteException dbException)
		{
			if(DebugFlags.isLoggingEnabled)
			{
				try {
					FileUtil.writeLog("SQLiteException : " + dbException);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		finally
		{
			if(keyCursor != null)
				keyCursor.close();
			dbHelper.closeDatabase();
		}
		return cryptKey;
	}

	/**
	 * Same pattern as getRegStatus: it returns 0 for an empty table, for a NULL column read
	 * through getInt, or for a caught SQLiteException.
	 */
	public int getKeyVersion() {

		int keyVersion = 0;
		SQLiteDatabase db = dbHelper.openDatabase();
		Cursor keyVersionCursor = null;

		try
		{
			String query = "SELECT " + this.columnResolver.decodeString("Ni|Wwewys", 3, 4) + " FROM ClientStats";

			keyVersionCursor = db.rawQuery(query, null);

			if (keyVersionCursor.moveToFirst()) {
				keyVersion = keyVersionCursor.getInt(keyVersionCursor.getColumnIndex(this.columnResolver.decodeString("Ni|Wwewys", 3, 4)));
			}

		}
		catch(SQLiteException dbException)
		{
			if(DebugFlags.isLoggingEnabled)
			{
				try {
					FileUtil.writeLog("SQLiteException : " + dbException);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		finally
		{
			if(keyVersionCursor != null)
				keyVersionCursor.close();
			dbHelper.closeDatabase();
		}
		return keyVersion;
	}

    /**
     * Being synchronized on the instance only serialises calls made on the same DAO object, even
     * though the helper is shared statically.
     */
    synchronized public boolean updateKey(String updateCryptKey, int updateKeyVer) {

    	if(DebugFlags.isLoggingEnabled) {
    		if(DebugFlags.isTestMode) {
    			try {
    				FileUtil.writeLog("ClientStatsDAO::updateKey: Enter");
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    	}

        SQLiteDatabase db = dbHelper.openDatabase();
        ContentValues values = new ContentValues();
        
        // Writes the key and its version in a single update, so both change together in the same
        // statement.
        values.put(this.columnResolver.decodeString("VifOhy", 3, 4),updateCryptKey);
    	values.put(this.columnResolver.decodeString("Ni|Wwewys", 3, 4),updateKeyVer);

        // A null where clause applies the update to every row, and the return value is the number
        // of rows changed. For example, a table holding one record gives 1 and the method returns
        // true. An empty table gives 0 and returns false, because update never creates a row, so
        // insertClientStats must have stored the record first.
        int rowsUpdated = db.update(this.columnResolver.decodeString("FpliqxVxdxs", 3, 4), values, null, null);

        if (rowsUpdated == 0){

        	if(DebugFlags.isLoggingEnabled) {
            	try {
            		FileUtil.writeLog("ClientStatsDAO::updateKey : db.update() returned 0");
            	} catch (IOException e) {
           			e.printStackTrace();
            	}
            }
        	dbHelper.closeDatabase();
        	return false;
        }
         dbHelper.closeDatabase();
        
        if(DebugFlags.isLoggingEnabled) {
        	
        	if(DebugFlags.isTestMode) {
        		try {
           			FileUtil.writeLog("ClientStatsDAO::updateKey: Exit");
           		} catch (IOException e) {
           			e.printStackTrace();
           		}
        	}
        }

        return true;
        
    }


    /**
     * CREATE TABLE IF NOT EXISTS makes repeated calls harmless, but it never alters an existing
     * table whose columns differ. Nine columns are declared, with the column decoded from
     * "FpliqxLD" as the primary key. The status and key-version columns default to 0.
     */
    public boolean createTable() {
	 	boolean bRetVal = true;

		//Check If Table Does Not Exists
		SQLiteDatabase db = dbHelper.openDatabase();
	 	String sqlCreateClientTable = "CREATE TABLE IF NOT EXISTS " + this.columnResolver.decodeString("FpliqxVxdxs", 3, 4) + "("  
	 			+ 
	 			this.columnResolver.decodeString("FpliqxLD", 3, 4) + 
	 			" TEXT," + this.columnResolver.decodeString("SvrhxgwOhy", 3, 4) + 
	 			" TEXT," + this.columnResolver.decodeString("Fsxrwv|Grhe", 3, 4) + 
	 			" INTEGER," + this.columnResolver.decodeString("OeqkLD", 3, 4) + 
	 			" INTEGER," + this.columnResolver.decodeString("RWYiuwlsn", 3, 4) + 
	 			" TEXT," + this.columnResolver.decodeString("GiymfiLrio", 3, 4) + 
	 			" TEXT, " + this.columnResolver.decodeString("UijWwewys", 3, 4) + 
	 			" INTEGER DEFAULT 0, " +
	 			this.columnResolver.decodeString("VifOhy", 3, 4) + 
	 			" TEXT, " + this.columnResolver.decodeString("Ni|Wwewys", 3, 4) +
	 			" INTEGER DEFAULT 0, " +
	 					"PRIMARY KEY (" + 
	 			this.columnResolver.decodeString("FpliqxLD", 3, 4) + "))";

		 	try {
		 		db.execSQL(sqlCreateClientTable);
			} catch (SQLiteException e) {
				if(DebugFlags.isLoggingEnabled)
				{
					try {
						FileUtil.writeLog("Exception while creating ClientStats table : " + e);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				// False is returned only when execSQL throws SQLiteException. The database is
				// closed in finally either way.
				bRetVal = false;
			} finally {
				dbHelper.closeDatabase();
			}

		 	return bRetVal;
	 }

	/**
	 * Removes every row. It returns false when nothing was deleted, which also happens when the
	 * table was already empty.
	 */
	synchronized public boolean deleteCacheRecord2() {

		    	if(DebugFlags.isLoggingEnabled) {

		    		if(DebugFlags.isTestMode) {
		    			try {
		    				FileUtil.writeLog("ClientStatsDAO::deleteCacheRecord: Enter");
		    			} catch (IOException e) {
		    				e.printStackTrace();
		    			}
		    		}
		    	}

		        SQLiteDatabase db = dbHelper.openDatabase();

		        // The where clause "1" matches every row and makes delete return the count of rows
		        // removed instead of 0.
		        int rowsUpdated = db.delete(this.columnResolver.decodeString("FpliqxVxdxs", 3, 4), "1", null);
	            if (rowsUpdated == 0){

		        	if(DebugFlags.isLoggingEnabled) {
		            	try {
		            		FileUtil.writeLog("ClientStatsDAO::deleteCacheRecord(md5) : db.delete() returned 0");
		           		} catch (IOException e) {
		           			e.printStackTrace();
		            	}
		            }
		        	dbHelper.closeDatabase();
		        	return false;
		        }

		    	dbHelper.closeDatabase();

		    	if(DebugFlags.isLoggingEnabled) {

		    		if(DebugFlags.isTestMode) {
		    			try {
		    				FileUtil.writeLog("ClientStatsDAO::deleteCacheRecord: Exit");
		    			} catch (IOException e) {
		    				e.printStackTrace();
		    			}
		    		}
		    	}

		        return true;
		}

    /**
     * Rewrites only the status column, on every row, leaving the other eight columns unchanged. It
     * returns false when the table has no row.
     */
    synchronized public boolean updateRegStatus(int registrationStatus) {

    	if(DebugFlags.isLoggingEnabled) {

    		if(DebugFlags.isTestMode) {
    			try {
    				FileUtil.writeLog("ClientStatsDAO::updateRegStatus: Enter");
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    	}

        SQLiteDatabase db = dbHelper.openDatabase();
        ContentValues values = new ContentValues();
    	values.put(this.columnResolver.decodeString("UijWwewys", 3, 4),registrationStatus);

        int rowsUpdated = db.update(this.columnResolver.decodeString("FpliqxVxdxs", 3, 4), values, null, null);

        if (rowsUpdated == 0){

        	if(DebugFlags.isLoggingEnabled) {
            	try {
            		FileUtil.writeLog("ClientStatsDAO::updateRegStatus : db.update() returned 0");
            	} catch (IOException e) {
           			e.printStackTrace();
            	}
            }
        	dbHelper.closeDatabase();
        	return false;
        }
         dbHelper.closeDatabase();

        if(DebugFlags.isLoggingEnabled) {

        	if(DebugFlags.isTestMode) {
        		try {
           			FileUtil.writeLog("ClientStatsDAO::updateRegStatus: Exit");
           		} catch (IOException e) {
           			e.printStackTrace();
           		}
        	}
        }

        return true;
    }

	//Insert the registration information in the ClientStats table
	public boolean insertClientStats (RegistrationInfo fieldsObj) {

		if(DebugFlags.isLoggingEnabled) {
			if(DebugFlags.isTestMode) {
				try {
					FileUtil.writeLog("ClientStatsDAO::insertClientStats: Enter");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The null check happens before the database is opened, so this early return needs no
		// closeDatabase.
		if(null == fieldsObj) {
			if(DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("ClientStatsDAO::insertClientStats : CacheFieldsObj is null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}

		SQLiteDatabase db = dbHelper.openDatabase();

		ContentValues values = new ContentValues();
		// Each of the nine RegistrationInfo fields maps to one column. The numeric code and
		// numeric id are later read back with getShort in lookupClientStats.
		values.put(this.columnResolver.decodeString("FpliqxLD", 3, 4), fieldsObj.cacheGuid);
		values.put(this.columnResolver.decodeString("GiymfiLrio", 3, 4), fieldsObj.dealerCode);
		values.put(this.columnResolver.decodeString("RWYiuwlsn", 3, 4), fieldsObj.actCode);
		values.put(this.columnResolver.decodeString("SvrhxgwOhy", 3, 4), fieldsObj.activationKey);
		values.put(this.columnResolver.decodeString("Fsxrwv|Grhe", 3, 4), fieldsObj.numericCode);
		values.put(this.columnResolver.decodeString("OeqkLD", 3, 4), fieldsObj.numericId);
		values.put(this.columnResolver.decodeString("UijWwewys", 3, 4), fieldsObj.registrationStatus);
		values.put(this.columnResolver.decodeString("VifOhy", 3, 4), fieldsObj.cryptKey);
		values.put(this.columnResolver.decodeString("Ni|Wwewys", 3, 4), fieldsObj.keyVersion);

		// insert returns -1 on failure, including a primary-key conflict when a row with the same
		// cacheGuid already exists. In that case updateClientStats is the call that changes the
		// stored record.
		long rowId = db.insert(this.columnResolver.decodeString("FpliqxVxdxs", 3, 4), null, values);
		if(-1 == rowId) {
			if(DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("ClientStatsDAO::insertClientStats : db.insert() returned -1");
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
			dbHelper.closeDatabase();
			return false;
		}

		dbHelper.closeDatabase();

		if(DebugFlags.isLoggingEnabled) {
			if(DebugFlags.isTestMode) {
				try {
					FileUtil.writeLog("ClientStatsDAO::insertClientStats: Exit");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	//Update the registration information in the ClientStats table
	public boolean updateClientStats (RegistrationInfo fieldsObj) {

		if(DebugFlags.isLoggingEnabled) {
			if(DebugFlags.isTestMode) {
				try {
					FileUtil.writeLog("ClientStatsDAO::updateClientStats: Enter");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// A null argument is rejected before any database access, so no close is needed here.
		if(null == fieldsObj) {
			if(DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("ClientStatsDAO::updateClientStats : CacheFieldsObj is null");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}

		SQLiteDatabase db = dbHelper.openDatabase();

		ContentValues values = new ContentValues();
		values.put(this.columnResolver.decodeString("FpliqxLD", 3, 4), fieldsObj.cacheGuid);
		values.put(this.columnResolver.decodeString("GiymfiLrio", 3, 4), fieldsObj.dealerCode);
		values.put(this.columnResolver.decodeString("RWYiuwlsn", 3, 4), fieldsObj.actCode);
		values.put(this.columnResolver.decodeString("SvrhxgwOhy", 3, 4), fieldsObj.activationKey);
		values.put(this.columnResolver.decodeString("Fsxrwv|Grhe", 3, 4), fieldsObj.numericCode);
		values.put(this.columnResolver.decodeString("OeqkLD", 3, 4), fieldsObj.numericId);
		values.put(this.columnResolver.decodeString("UijWwewys", 3, 4), fieldsObj.registrationStatus);
		values.put(this.columnResolver.decodeString("VifOhy", 3, 4), fieldsObj.cryptKey);
		values.put(this.columnResolver.decodeString("Ni|Wwewys", 3, 4), fieldsObj.keyVersion);

		// The null where clause rewrites all nine columns on every row, including the primary-key
		// column. The count of changed rows is held in a long, and 0 means no record existed.
		long rowId = db.update(this.columnResolver.decodeString("FpliqxVxdxs", 3, 4), values, null, null);
		if(0 == rowId) {
			if(DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("ClientStatsDAO::updateClientStats : db.update() returned 0");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			dbHelper.closeDatabase();
			return false;
		}

		dbHelper.closeDatabase();

		if(DebugFlags.isLoggingEnabled) {
			if(DebugFlags.isTestMode) {
				try {
					FileUtil.writeLog("ClientStatsDAO::updateClientStats: Exit");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	// lookup function
	public boolean lookupClientStats(RegistrationInfo fieldsObj) {

		if(DebugFlags.isLoggingEnabled) {
			if(DebugFlags.isTestMode) {
				try {
					FileUtil.writeLog("ClientStatsDAO::lookupClientStats: Enter");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if(null == fieldsObj){
			if(DebugFlags.isLoggingEnabled) {
				try {
					FileUtil.writeLog("ERROR: ClientStatsDAO::lookupClientStats: invalid params");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}

		String selectQuery =  "SELECT  * FROM " + this.columnResolver.decodeString("FpliqxVxdxs", 3, 4);
		SQLiteDatabase db = dbHelper.openDatabase();
	    Cursor cursor = null;

	    try
		{
	        cursor = db.rawQuery(selectQuery, null);

			// Only the first row is read, matching the single-record use of the table elsewhere.
			if (cursor.moveToFirst())
			{
				// Each text field receives the column's string, which is null when the stored
				// value is NULL.
				String buffer = cursor.getString(cursor.getColumnIndex(this.columnResolver.decodeString("FpliqxLD", 3, 4)));
				if(buffer == null) {
					fieldsObj.cacheGuid = null;
				}else {
					fieldsObj.cacheGuid = buffer;
				}
				buffer = cursor.getString(cursor.getColumnIndex(this.columnResolver.decodeString("RWYiuwlsn", 3, 4)));
				if(buffer == null) {
					fieldsObj.actCode = null;
				}else {
					fieldsObj.actCode = buffer;
				}
				buffer = cursor.getString(cursor.getColumnIndex(this.columnResolver.decodeString("GiymfiLrio", 3, 4)));
				if(buffer == null) {
					fieldsObj.dealerCode = null;
				}else {
					fieldsObj.dealerCode = buffer;
				}
				buffer = cursor.getString(cursor.getColumnIndex(this.columnResolver.decodeString("SvrhxgwOhy", 3, 4)));
				if(buffer == null) {
					fieldsObj.activationKey = null;
				}else {
					fieldsObj.activationKey = buffer;
				}
				buffer = cursor.getString(cursor.getColumnIndex(this.columnResolver.decodeString("VifOhy", 3, 4)));
				if(buffer == null) {
					fieldsObj.cryptKey = null;
				}else {
					fieldsObj.cryptKey = buffer;
				}
				// getShort narrows the stored INTEGER values into the short range on the way into
				// the object.
				fieldsObj.numericId = cursor.getShort(cursor.getColumnIndex(this.columnResolver.decodeString("OeqkLD", 3, 4)));
				fieldsObj.numericCode = cursor.getShort(cursor.getColumnIndex(this.columnResolver.decodeString("Fsxrwv|Grhe", 3, 4)));
				fieldsObj.registrationStatus = cursor.getInt(cursor.getColumnIndex(this.columnResolver.decodeString("UijWwewys", 3, 4)));
				fieldsObj.keyVersion = cursor.getInt(cursor.getColumnIndex(this.columnResolver.decodeString("Ni|Wwewys", 3, 4)));
			}
			else
			{
				// Returning inside try still runs the finally block, so the cursor and the
				// database are closed.
				return false;
			}
		}
		catch(SQLiteException dbException)
		{
			if(DebugFlags.isLoggingEnabled)
			{
				try {
					FileUtil.writeLog("SQLiteException : " + dbException);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The SQLiteException path also passes through finally before false is returned.
			return false;
		}
		finally
		{
			if(cursor != null)
				cursor.close();
			dbHelper.closeDatabase();
		}

		if(DebugFlags.isLoggingEnabled) {
			if(DebugFlags.isTestMode) {
				try {
					FileUtil.writeLog("ClientStatsDAO::lookupClientStats: Exit");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

}
