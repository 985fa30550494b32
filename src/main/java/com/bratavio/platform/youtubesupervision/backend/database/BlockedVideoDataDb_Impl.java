package com.bratavio.platform.youtubesupervision.backend.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratavio.core.BlockedVideoDao;
import com.bratavio.core.BlockedVideoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of BlockedVideoDataDb, written as Room's compiler writes one: the
 * BlockedVideoData table at schema version 1.
 */
public final class BlockedVideoDataDb_Impl extends BlockedVideoDataDb {
    private static final String IDENTITY_HASH = "605bfe06917581dce1b9291dc89c93b8";
    private volatile BlockedVideoDao blockedVideoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `BlockedVideoData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoImg` INTEGER, `title` TEXT, `subTitle` TEXT, `viewsString` TEXT, `isBlockedChannel` INTEGER, `isBlockedVideo` INTEGER, `categoryId` INTEGER, `isPopupMenuVisible` INTEGER, `videoBitmap` TEXT, `isBlockedData` INTEGER, `videoId` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `BlockedVideoData`");
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(12);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("videoImg", new TableInfo.Column("videoImg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("viewsString", new TableInfo.Column("viewsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("isBlockedChannel", new TableInfo.Column("isBlockedChannel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("isBlockedVideo", new TableInfo.Column("isBlockedVideo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("isPopupMenuVisible", new TableInfo.Column("isPopupMenuVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("videoBitmap", new TableInfo.Column("videoBitmap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("isBlockedData", new TableInfo.Column("isBlockedData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("BlockedVideoData", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "BlockedVideoData");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "BlockedVideoData(com.bratavio.platform.youtubesupervision.backend.database.BlockedVideoData).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "e4e160aed91b8b93000a90152651665b");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "BlockedVideoData");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `BlockedVideoData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(BlockedVideoDao.class, BlockedVideoDaoImpl.emptyTypeList());
        return converters;
    }

    @Override
    public BlockedVideoDao blockedVideoDao() {
        if (blockedVideoDao != null) {
            return blockedVideoDao;
        }
        synchronized (this) {
            if (blockedVideoDao == null) {
                blockedVideoDao = new BlockedVideoDaoImpl(this);
            }
            return blockedVideoDao;
        }
    }
}
