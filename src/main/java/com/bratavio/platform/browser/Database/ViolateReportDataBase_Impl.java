/*
 * Opens, checks and clears the SQLite file behind the violation report database through Room's
 * open helper, and hands out a single lazily made DAO. On first open the delegate creates
 * violationReportData plus Room's master table. On each open it stores the handle and starts the
 * invalidation tracker before user callbacks run. Schema checks compare the live table with the
 * five expected columns. The tracker watches that same table, which clearAllTables empties in a
 * transaction before checkpointing and vacuuming.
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
import com.bratavio.core.ViolationReportDao;
import com.bratavio.core.ViolationReportDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ViolateReportDataBase_Impl extends ViolateReportDataBase {
    /**
     * Volatile, so the unlocked fast path in getViolationReportDao never sees a half-built DAO
     * from another thread.
     */
    private volatile ViolationReportDao reportDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's 1 is the schema version. The first string after the delegate must equal
        // the hash written into room_master_table in createAllTables, or Room treats the file as a
        // different schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // nid is filled by AUTOINCREMENT, so SQLite never reuses an id after deletes.
                // status and vcnt are NOT NULL and need a value on every insert, while url and
                // vdate may be null.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `violationReportData` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `vdate` INTEGER, `status` INTEGER NOT NULL, `vcnt` INTEGER NOT NULL)");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity, and INSERT OR REPLACE keeps a single row no
                // matter how often tables are created.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '900cfda83307fcd4f81113c8b3e1869d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Callbacks hear of the destructive migration only after the table has been
                // dropped.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `violationReportData`");
                if (ViolateReportDataBase_Impl.this.mCallbacks != null) {
                    int size = ViolateReportDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ViolateReportDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(sqlDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                if (ViolateReportDataBase_Impl.this.mCallbacks != null) {
                    int size = ViolateReportDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ViolateReportDataBase_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // The handle and tracker are set before onOpen callbacks, so their queries run
                // against a ready database.
                ViolateReportDataBase_Impl.this.mDatabase = sqlDatabase;
                ViolateReportDataBase_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (ViolateReportDataBase_Impl.this.mCallbacks != null) {
                    int size = ViolateReportDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ViolateReportDataBase_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
                // Removes full-text sync triggers before a migration, although this schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqlDatabase) {
                HashMap hashMap = new HashMap(5);
                // The not-null flags must mirror the CREATE statement: true for nid (primary-key
                // position 1), status and vcnt, and false for url and vdate. Any drift makes
                // validation fail.
                hashMap.put("nid", new TableInfo.Column("nid", "INTEGER", true, 1, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap.put("vdate", new TableInfo.Column("vdate", "INTEGER", false, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                hashMap.put("vcnt", new TableInfo.Column("vcnt", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("violationReportData", hashMap, hashSet, new HashSet(0));
                TableInfo read = TableInfo.read(sqlDatabase, "violationReportData");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch, both layouts appear in the message, and Room aborts the open
                // instead of using a table shaped differently from the entity.
                return new RoomOpenHelper.ValidationResult(false, "violationReportData(com.bratavio.platform.browser.Model.ViolationReportData).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "900cfda83307fcd4f81113c8b3e1869d", "767a83f8d2232d099b8f791d5d936f78");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The configured factory builds the helper under the database file name, with the
        // RoomOpenHelper routing lifecycle events to the delegate.
        return databaseConfiguration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are tracked, so observers are notified only for changes to
        // violationReportData.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "violationReportData");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and vacuum block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete is committed inside Room's transaction so observers are invalidated
            // together with the write.
            writableDatabase.execSQL("DELETE FROM `violationReportData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes pending pages back into the main file. The cursor is
            // closed immediately since only the side effect counts.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction is
            // still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO to the converter list that ViolationReportDaoImpl.emptyClasses returns.
        hashMap.put(ViolationReportDao.class, ViolationReportDaoImpl.emptyClasses());
        return hashMap;
    }

    @Override
    public ViolationReportDao getViolationReportDao() {
        ViolationReportDao violationReportDao;
        if (this.reportDao != null) {
            return this.reportDao;
        }
        synchronized (this) {
            // Second null check under the lock, so concurrent first calls create exactly one DAO.
            if (this.reportDao == null) {
                this.reportDao = new ViolationReportDaoImpl(this);
            }
            violationReportDao = this.reportDao;
        }
        return violationReportDao;
    }
}
