package com.bratavio.lib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite confusing/missing features:
 * <ul>
 * <li>Changing the type, constraints, or name of an existing column in a sqlite table</li>
 * <li>Selecting distinct columns : SELECT DISTINCT column1,column2 FROM table_name;</li>
 * </ul>
 */
public class QhDatabase {
	private final String mDbName;
	private final QhDatabaseCallback mCallback;
	private final int mDbVersion;
	
	private SQLiteDatabase mDb;
	
	public QhDatabase(Context context, String name, int version, QhDatabaseCallback callback) {
		mDbName = name;
		mCallback = callback;
		mDbVersion = version;
		// getWritableDatabase() may call onCreate/onUpgrade before mDb is assigned. Those methods
		// therefore fill mDb from their argument while it is still null.
		mDb = new OpenHelper(this, context, name, version).getWritableDatabase();
	}

	/**
	 * Wraps a handle the caller already opened. No OpenHelper is made, so neither callback fires
	 * from this constructor.
	 */
	public QhDatabase(Context context, String name, int version, QhDatabaseCallback callback, SQLiteDatabase db) {
		mDbName = name;
		mCallback = callback;
		mDbVersion = version;
		mDb = db;
	}

    public QhDatabase(Context context, String name) {
        // Uses version 1 and no callback, so create and upgrade events are ignored.
        this(context, name, 1, null);
    }
	
	public String getDbName() {
		return mDbName;
	}
	
	public int getDbVersion() {
		return mDbVersion;
	}
	
	public void open(final Context context) {
		if (!isOpen()) {
			// Reopens with the stored name and version. A version change runs the upgrade callback
			// here.
			mDb = new OpenHelper(this, context, mDbName, mDbVersion).getWritableDatabase();
		}
	}
	
	public boolean isOpen() {
		// mDb must be non-null, so an instance built with a null handle throws on every call that
		// reaches it.
		return mDb.isOpen();
	}
	
	public void close() {
		if (isOpen()) {
			mDb.close();
		}
	}
	
	/**
	 * Insert a new row into a table.
	 * 
	 * @param table the table to insert the row into
	 * @param values this map contains the initial column values for the
	 *            row. The keys should be the column names and the values the
	 *            column values
	 * @return the row ID of the newly inserted row, or -1 if an error occurred
	 */
	public long insert(String table, ContentValues values) {
		return mDb.insert(table, null, values);
	}
	
	/**
	 * Convenience method for updating rows in the database.
	 * 
	 * @param table the table to update in
	 * @param values a map from column names to new column values. null is a
	 *            valid value that will be translated to NULL.
	 * @param whereClause the optional WHERE clause to apply when updating field order must be the same as whereArgs. 
	 * Passing null will update all rows.
	 * @param whereArgs You may include ?s in the where clause, which will be replaced by the values from whereArgs. 
	 * @return the number of rows affected
	 */
	public int update(String table, ContentValues values, String whereClause, String...whereArgs) {
		return mDb.update(table, values, whereClause, whereArgs);
	}
	
	/**
	 * Convenience method for deleting rows in the database.
	 * 
	 * @param table the table to delete from
	 * @param whereClause the optional WHERE clause to apply when deleting field order must be the same as whereArgs. 
	 * Passing null will delete all rows.
	 * @param whereArgs You may include ?s in the where clause, which will be replaced by the values from whereArgs.
	 * @return the number of rows affected if a whereClause is used. 0 if no whereClause is used.
	 */
	public int delete(String table, String whereClause, String...whereArgs) {
		return mDb.delete(table, whereClause, whereArgs);
	}
	
	/**
	 * Query the given table, returning a {@link Cursor} over the result set.
	 * 
	 * @param distinct true if you want each row to be unique, false otherwise.
	 * @param table The table name to compile the query against.
	 * @param columns A list of which columns to return. Passing null will
	 *            return all columns, which is discouraged to prevent reading
	 *            data from storage that isn't going to be used.
	 * @param selection A filter declaring which rows to return field order must be the same as whereArgs.
	 * @param selectionArgs You may include ?s in selection, which will be replaced by the values from selectionArgs.
	 * @param groupBy A filter declaring how to group rows, formatted as an SQL GROUP BY clause (excluding the GROUP BY itself). Passing null will cause the rows to not be grouped.
	 * @param having A filter declare which row groups to include in the cursor, if row grouping is being used, formatted as an SQL HAVING clause (excluding the HAVING itself). Passing null will cause all row groups to be included, and is required when row grouping is not being used.
	 * @param orderBy How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
	 * @param limit Limits the number of rows returned by the query, formatted as LIMIT clause. Passing null denotes no LIMIT clause.
	 * @return A {@link Cursor} object, which is positioned before the first 
	 * entry. Note that 
	 * {@link Cursor}s are not synchronized, see the documentation for more details.
	 */
	public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
		return mDb.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
	}
	
	/**
	 * Runs the provided SQL and returns a {@link Cursor} over the result set.
	 * 
	 * @param sql the SQL query. The SQL string must not be ; terminated
	 * @param selectionArgs You may include ?s in where clause in the query, which will be replaced by the values from selectionArgs. 
	 * @return A {@link Cursor} object, which is positioned before the first 
	 * entry. Note that 
	 * {@link Cursor}s are not synchronized, see the documentation for more details.
	 */
	public Cursor rawQuery(String sql, String...selectionArgs) {
		return mDb.rawQuery(sql, selectionArgs);
	}
	
	/**
	 * Execute the given sql statement
	 * @param sql the SQL query. The SQL string must not be ; terminated
	 */
	public void execQuery(String sql) {
		mDb.execSQL(sql);
	}
	
	/**
	 * Copy a table from another database into this one by attaching it.
	 * @param context context used to resolve the path of the source database
	 * @param db the source database
	 * @param tableName the table to copy
	 * @param addToExisting true if this is to be added to an existing table, false otherwise
	 */
	public void copyTable(final Context context, final QhDatabase db, String tableName, boolean addToExisting) {
		// The path is embedded as an SQL string literal, so single quotes are doubled: a file
		// named it's.db becomes 'it''s.db'.
		execQuery("ATTACH DATABASE '" + context.getDatabasePath(db.getDbName()).getAbsolutePath().replace("'", "''") + "' AS dbSource");

		// SELECT * copies by position. When adding to an existing table, the target needs the same
		// column count and order as the source.
		try {
			if (!addToExisting) {
				// Fails if main already has this table. CREATE TABLE AS keeps column names and data
				// but not keys or constraints.
				execQuery("CREATE TABLE main." + tableName + " AS SELECT * FROM dbSource." + tableName);
			} else
			execQuery("INSERT INTO main." + tableName + " SELECT * FROM dbSource." + tableName);
		} finally {
			// Detaching frees the dbSource alias, so a later copy can attach under the same name.
			execQuery("DETACH dbSource");
		}
	}

    public void beginTransaction() {
        mDb.beginTransaction();
    }
    
    public void endTransaction() {
    	mDb.endTransaction();
    }
    
    public void setTransactionSuccessful() {
    	mDb.setTransactionSuccessful();
    }

	/**
	 * Alter a table, adds a column if it doesn't exist.
	 * @param tableName the table name
	 * @param columnName the column name to add
	 * @param columnType the column type
	 * @param defaultValue default value
	 *
	 * @return true if successful, false otherwise
	 */
	public boolean alterTable(String tableName, String columnName, String columnType, String defaultValue) {
		boolean res = false;

		// An existing column returns true, so true means the column is present afterwards, not
		// that one was added.
		if (!isColumnExistsInTable(tableName, columnName)) {
			res = insertColumn(tableName, columnName, columnType, defaultValue);

			return res;
		}
		return true;
	}

	/**
	 * Checks if a column exists in the given table. Column names must be whole words.
	 * i.e. "Item", rather than "tem" or "It".
	 *
	 * @param tableName The table to query
	 * @param columnName The column to check
	 *
	 * @return true if exists, false if not.
	 */
	private boolean isColumnExistsInTable(String tableName, String columnName) {
		boolean res = false;
		try {
			// LIMIT 0 yields no rows, but the cursor still lists the table's columns, so only the
			// schema is read. Any failure, such as a missing table, gives false.
			Cursor cursor = mDb.rawQuery( "SELECT * FROM " + tableName + " LIMIT 0", null );

			if( cursor.getColumnIndex( columnName ) != -1 ) {
				cursor.close();
				res = true;
			}
			else {
				cursor.close();
			}
		} catch ( Exception e ) {

		}
		return res;
	}

	/**
	 * Used to insert a column within the main table.
	 *
	 * @param tableName  the name of the table to modify
	 * @param columnName the name of the column to add
	 * @param columnType the type of the column
	 * @param defVal     the default value of the column
	 *
	 * @return true if insert successful, false if failed insert.
	 */
	private boolean insertColumn(String tableName, String columnName, String columnType, String defVal) {	// ALTER TABLE <table name> ADD COLUMN <variable definition >;
		boolean res = false;
		try {
			// defVal is inserted verbatim. Text defaults must carry their own quotes, as "'none'",
			// and a null defVal produces DEFAULT null, an SQL NULL.
			String sqlQuery = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType + " DEFAULT " + defVal;
			mDb.execSQL( sqlQuery );
			// Reached only if execSQL did not throw. Any exception leaves res false.
			res = true;
		} catch ( Exception e ) {

		}
		return res;
	}

	/**
	 * Called only from OpenHelper. Without a callback nothing is done, and mDb is then set by the
	 * constructor afterwards.
	 */
	void onCreate(SQLiteDatabase db) {
		if (mCallback != null) {
			// During the first open mDb is still null. It is assigned here so the callback's calls
			// on this object reach the database being created.
			if (mDb == null) {
				mDb = db;
			}
			mCallback.onDbCreate(this);
		}
	}
	
	void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (mCallback != null) {
			// Same as in onCreate: the callback's calls go to the handle being upgraded when the
			// first open triggers it.
			if (mDb == null) {
				mDb = db;
			}
			mCallback.onDbUpgrade(this, oldVersion, newVersion);
		}
	}
	
	public interface QhDatabaseCallback {
		public void onDbCreate(QhDatabase db);
		
		public void onDbUpgrade(QhDatabase db, int oldVersion, int newVersion);
	}
	
	/**
	 * Forwards open events to the owner passed in, which receives the fresh handle before
	 * getWritableDatabase() returns.
	 */
	class OpenHelper extends SQLiteOpenHelper {
		final QhDatabase owner;
		
		public OpenHelper(QhDatabase owner, Context context, String name, int version) {
			super(context, name, null, version);
			this.owner = owner;
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			owner.onCreate(db);
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			owner.onUpgrade(db, oldVersion, newVersion);
		}	
	}
}
