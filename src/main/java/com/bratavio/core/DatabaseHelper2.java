/*
 * Wraps one SQLiteDatabase and forwards queries, inserts, updates, deletes and transactions to it,
 * with helpers to copy a table from another database file and to add a column only when it is
 * missing. The main constructor opens the database through an inner SQLiteOpenHelper, whose
 * onCreate and onUpgrade hand the raw database to dispatchCreate and dispatchUpgrade, which then
 * call the supplied DatabaseCallback with this wrapper. Because getWritableDatabase runs those
 * hooks before it returns, the database field is still null then, so the dispatch methods store
 * the passed database first and callback code can use the wrapper's methods.
 */
package com.bratavio.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper2 {
    private final DatabaseCallback callback;
    private final String databaseName;
    /**
     * Not final because dispatchCreate or dispatchUpgrade may set it while the constructor's
     * getWritableDatabase call is still running.
     */
    private SQLiteDatabase database;
    private final int version;

    private class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseHelper2.this.dispatchCreate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseHelper2.this.dispatchUpgrade(db, oldVersion, newVersion);
        }
    }

    public interface DatabaseCallback {
        void onDbCreate(DatabaseHelper2 databaseHelper2);

        void onDbUpgrade(DatabaseHelper2 databaseHelper2, int oldVersion, int newVersion);
    }

    public DatabaseHelper2(Context context, String name, int version, DatabaseCallback databaseCallback) {
        this.databaseName = name;
        this.callback = databaseCallback;
        this.version = version;
        // Only the opened database is kept; the helper object itself is not stored.
        this.database = new OpenHelper(context, name, version).getWritableDatabase();
    }

    public void execSql(String sql) {
        this.database.execSQL(sql);
    }

    public int delete(String table, String whereClause, String... whereArgs) {
        return this.database.delete(table, whereClause, whereArgs);
    }

    public long insert(String table, ContentValues contentValues) {
        // Returns the new row id, or -1 on error, as SQLiteDatabase.insert does.
        return this.database.insert(table, null, contentValues);
    }

    public int update(String table, ContentValues contentValues, String whereClause, String... whereArgs) {
        return this.database.update(table, contentValues, whereClause, whereArgs);
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return this.database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String... selectionArgs) {
        return this.database.rawQuery(sql, selectionArgs);
    }

    /**
     * Attaches the source file under the alias dbSource. With append false the table is created
     * here from a SELECT, so it must not exist yet; with append true rows are inserted into an
     * existing table whose column order matches the source's.
     */
    public void copyTable(Context context, DatabaseHelper2 source, String table, boolean append) {
        // The path is resolved through the context from the source's name, so the source must live
        // in the app's default database directory.
        String path = context.getDatabasePath(source.getDatabaseName()).getAbsolutePath();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ATTACH DATABASE '");
        stringBuilder.append(path);
        stringBuilder.append("' AS dbSource");
        execSql(stringBuilder.toString());
        try {
            if (!append) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("CREATE TABLE main.");
                stringBuilder2.append(table);
                stringBuilder2.append(" AS SELECT * FROM dbSource.");
                stringBuilder2.append(table);
                execSql(stringBuilder2.toString());
            } else {
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("INSERT INTO main.");
                stringBuilder3.append(table);
                stringBuilder3.append(" SELECT * FROM dbSource.");
                stringBuilder3.append(table);
                execSql(stringBuilder3.toString());
            }
        } finally {
            // Detaching in finally frees the alias even when the copy fails, so a later copyTable
            // can attach dbSource again.
            execSql("DETACH dbSource");
        }
    }

    /**
     * Returns true when the column already exists or was added, and false when ALTER TABLE failed;
     * a missing table makes hasColumn false and then the ALTER fails too.
     */
    public boolean addColumnIfMissing(String table, String column, String type, String defaultValue) {
        if (hasColumn(table, column)) {
            return true;
        }
        return addColumn(table, column, type, defaultValue);
    }

    private boolean addColumn(String table, String column, String type, String defaultValue) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ALTER TABLE ");
        stringBuilder.append(table);
        stringBuilder.append(" ADD COLUMN ");
        stringBuilder.append(column);
        stringBuilder.append(" ");
        stringBuilder.append(type);
        // defaultValue is appended as raw SQL, so a text default must carry its own quotes.
        stringBuilder.append(" DEFAULT ");
        stringBuilder.append(defaultValue);
        try {
            this.database.execSQL(stringBuilder.toString());
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    private boolean hasColumn(String table, String column) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT * FROM ");
        stringBuilder.append(table);
        // LIMIT 0 returns no rows but the cursor still exposes the table's column names, which is
        // all getColumnIndex needs.
        stringBuilder.append(" LIMIT 0");
        try {
            Cursor cursor = this.database.rawQuery(stringBuilder.toString(), null);
            if (cursor.getColumnIndex(column) != -1) {
                cursor.close();
                return true;
            }
            cursor.close();
        } catch (Exception unused) {
        }
        return false;
    }

    public void beginTransaction() {
        this.database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.database.endTransaction();
    }

    /**
     * Wraps an already open database without a helper, so no create or upgrade callback runs for
     * it.
     */
    public DatabaseHelper2(Context context, String name, int version, DatabaseCallback databaseCallback, SQLiteDatabase db) {
        this.databaseName = name;
        this.callback = databaseCallback;
        this.version = version;
        this.database = db;
    }

    void dispatchCreate(SQLiteDatabase db) {
        DatabaseCallback databaseCallback = this.callback;
        // With no callback nothing runs, and the database field is not set here.
        if (databaseCallback != null) {
            if (this.database == null) {
                this.database = db;
            }
            databaseCallback.onDbCreate(this);
        }
    }

    void dispatchUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseCallback databaseCallback = this.callback;
        if (databaseCallback != null) {
            if (this.database == null) {
                this.database = db;
            }
            databaseCallback.onDbUpgrade(this, oldVersion, newVersion);
        }
    }

    public String getDatabaseName() {
        return this.databaseName;
    }
}
