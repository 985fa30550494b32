/*
 * Builds and checks the SQLite store behind a one-table profile database through Room's open
 * helper, and hands out a single lazily made DAO. On first open the delegate creates
 * addSWProfileData and Room's master table. On each open it stores the handle and starts the
 * invalidation tracker before user callbacks run. When Room asks, it checks that the live table
 * matches the expected columns. The tracker watches the same table, and clearAllTables empties it
 * in a transaction before compacting the file.
 */
package com.bratavio.platform.browser.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.bratavio.core.SWProfileDao;
import com.bratavio.core.SwProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class SWProfileDatabase_Impl extends SWProfileDatabase {
    /**
     * Volatile, so the unlocked read in getSWProfileDao sees a fully built DAO published by
     * another thread.
     */
    private volatile SWProfileDao swProfileDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 is the schema version. Of the two strings after the delegate, the
        // first is the identity hash Room compares with the one stored in room_master_table, so it
        // must stay equal to the value written in createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Only id is in the primary key and no column is NOT NULL, which is exactly what
                // onValidateSchema expects.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `addSWProfileData` (`apiResponseStatus` TEXT, `id` INTEGER, `swpn` TEXT, `ver` INTEGER, `bws` TEXT, PRIMARY KEY(`id`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity, and INSERT OR REPLACE keeps it a single row
                // however often this runs.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e54b12c3224cf345b1d536df61037373')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `addSWProfileData`");
                if (SWProfileDatabase_Impl.this.mCallbacks != null) {
                    int size = SWProfileDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SWProfileDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(sqlDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                if (SWProfileDatabase_Impl.this.mCallbacks != null) {
                    int size = SWProfileDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SWProfileDatabase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // The handle and tracker are set before user onOpen callbacks, so any query those
                // callbacks run hits an initialised database.
                SWProfileDatabase_Impl.this.mDatabase = sqlDatabase;
                SWProfileDatabase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (SWProfileDatabase_Impl.this.mCallbacks != null) {
                    int size = SWProfileDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SWProfileDatabase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqlDatabase) {
                // Column arguments are name, type, not-null flag, primary-key position (1 for id,
                // 0 otherwise), default value and its source. The empty sets mean no foreign keys
                // or indices are expected.
                HashMap hashMap = new HashMap(5);
                hashMap.put("apiResponseStatus", new TableInfo.Column("apiResponseStatus", "TEXT", false, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("swpn", new TableInfo.Column("swpn", "TEXT", false, 0, null, 1));
                hashMap.put("ver", new TableInfo.Column("ver", "INTEGER", false, 0, null, 1));
                hashMap.put("bws", new TableInfo.Column("bws", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("addSWProfileData", hashMap, hashSet, new HashSet(0));
                TableInfo read = TableInfo.read(sqlDatabase, "addSWProfileData");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message prints both layouts so the differing column can be spotted, and Room
                // refuses to open the database on a false result.
                return new RoomOpenHelper.ValidationResult(false, "addSWProfileData(com.bratavio.platform.browser.Model.AddSWProfileData).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "e54b12c3224cf345b1d536df61037373", "48b6ff4e143a30a2cb2668ea98ed93a8");
        // The RoomOpenHelper is the callback, so every create, open and migrate event on this file
        // goes through the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty shadow-table and view maps leave addSWProfileData as the only watched table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "addSWProfileData");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `addSWProfileData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves WAL pages into the main file. The cursor is closed at once
            // because only the side effect is needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO to whatever converter list SwProfileDaoImpl supplies.
        hashMap.put(SWProfileDao.class, SwProfileDaoImpl.getEmptyClassList());
        return hashMap;
    }

    @Override
    public SWProfileDao getSWProfileDao() {
        SWProfileDao swProfileDao2;
        if (this.swProfileDao != null) {
            return this.swProfileDao;
        }
        synchronized (this) {
            // Rechecks under the lock, so two racing threads still create only one DAO.
            if (this.swProfileDao == null) {
                this.swProfileDao = new SwProfileDaoImpl(this);
            }
            swProfileDao2 = this.swProfileDao;
        }
        return swProfileDao2;
    }
}
