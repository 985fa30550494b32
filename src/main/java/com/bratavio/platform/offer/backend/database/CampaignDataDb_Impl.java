package com.bratavio.platform.offer.backend.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.bratavio.core.CampaignDao;
import com.bratavio.core.CampaignDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of CampaignDataDb with one table, CampaignData, at schema version 1.
 */
public final class CampaignDataDb_Impl extends CampaignDataDb {
    private volatile CampaignDao campaignDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CampaignData` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaignName` TEXT, `id` TEXT, `templateType` INTEGER, `description` TEXT, `priorityType` INTEGER, `title` TEXT, `headLine` TEXT, `expiryDate` TEXT, `productPrice` REAL, `discountType` TEXT, `discount` REAL, `couponCode` TEXT, `formatType` INTEGER, `image` TEXT, `text` TEXT, `ctaLabel` TEXT, `ctaTargetLink` TEXT, `currentDate` TEXT, `isSeen` INTEGER, `time` INTEGER, `purchaseId` TEXT)");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '359a441e4580a3a36f964c29086cd3ff')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `CampaignData`");
                if (CampaignDataDb_Impl.this.mCallbacks != null) {
                    int size = CampaignDataDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CampaignDataDb_Impl.this.mCallbacks.get(i)).onDestructiveMigration(sqlDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                if (CampaignDataDb_Impl.this.mCallbacks != null) {
                    int size = CampaignDataDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CampaignDataDb_Impl.this.mCallbacks.get(i)).onCreate(sqlDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                CampaignDataDb_Impl.this.mDatabase = sqlDatabase;
                CampaignDataDb_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                if (CampaignDataDb_Impl.this.mCallbacks != null) {
                    int size = CampaignDataDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CampaignDataDb_Impl.this.mCallbacks.get(i)).onOpen(sqlDatabase);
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
                HashMap hashMap = new HashMap(22);
                hashMap.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
                hashMap.put("campaignName", new TableInfo.Column("campaignName", "TEXT", false, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap.put("templateType", new TableInfo.Column("templateType", "INTEGER", false, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap.put("priorityType", new TableInfo.Column("priorityType", "INTEGER", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("headLine", new TableInfo.Column("headLine", "TEXT", false, 0, null, 1));
                hashMap.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
                hashMap.put("productPrice", new TableInfo.Column("productPrice", "REAL", false, 0, null, 1));
                hashMap.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, 1));
                hashMap.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, 1));
                hashMap.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, 1));
                hashMap.put("formatType", new TableInfo.Column("formatType", "INTEGER", false, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                hashMap.put("ctaLabel", new TableInfo.Column("ctaLabel", "TEXT", false, 0, null, 1));
                hashMap.put("ctaTargetLink", new TableInfo.Column("ctaTargetLink", "TEXT", false, 0, null, 1));
                hashMap.put("currentDate", new TableInfo.Column("currentDate", "TEXT", false, 0, null, 1));
                hashMap.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", false, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                hashMap.put("purchaseId", new TableInfo.Column("purchaseId", "TEXT", false, 0, null, 1));
                TableInfo tableInfo = new TableInfo("CampaignData", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(sqlDatabase, "CampaignData");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "CampaignData(com.bratavio.platform.offer.backend.database.CampaignData).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "359a441e4580a3a36f964c29086cd3ff", "359a441e4580a3a36f964c29086cd3ff");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "CampaignData");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `CampaignData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CampaignDao.class, CampaignDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public CampaignDao campaignDao() {
        if (this.campaignDao != null) {
            return this.campaignDao;
        }
        synchronized (this) {
            if (this.campaignDao == null) {
                this.campaignDao = new CampaignDaoImpl(this);
            }
            return this.campaignDao;
        }
    }
}
