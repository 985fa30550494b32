/*
 * Stores and reads CampaignData rows in a Room SQLite table named CampaignData. Writes turn each
 * object field into a positional SQL parameter, and reads rebuild objects from cursor columns
 * looked up by name. The constructor builds each statement holder once against one RoomDatabase,
 * and the methods reuse them. Each write method checks that no suspending transaction is active,
 * runs its statement inside its own transaction, and returns shared statements for reuse
 * afterwards. Nullable fields map to SQL NULL in both directions, the isSeen Boolean maps to 0/1,
 * and float fields are widened to double on write.
 */
package com.bratavio.core;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bratavio.platform.offer.backend.database.CampaignData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every statement holder field is tied to the RoomDatabase given to the constructor, so every call
 * through one instance runs against that database.
 */
public final class CampaignDaoImpl implements CampaignDao {
    /**
     * Owns the transactions that each write method opens and ends, and is the database DBUtil
     * queries for reads.
     */
    private final RoomDatabase database;
    /**
     * Matches rows on primaryKey alone; the other fields of the object passed in play no part.
     */
    private final EntityDeletionOrUpdateAdapter<CampaignData> deletionAdapter;
    /**
     * Takes no parameters and removes every row of the table.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Removes each row whose title equals the bound string.
     */
    private final SharedSQLiteStatement deleteByTitleStatement;
    /**
     * Backs deleteExpiredCampaigns; its single parameter is compared with the currentDate column.
     */
    private final SharedSQLiteStatement deleteExpiredStatement;
    /**
     * Writes every column of one object in a single INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter<CampaignData> insertionAdapter;
    /**
     * Rewrites every column of the row whose key equals the object's primaryKey.
     */
    private final EntityDeletionOrUpdateAdapter<CampaignData> updateAdapter;
    /**
     * Changes isSeen by the id column, not by primaryKey, so every row that shares the given id is
     * updated.
     */
    private final SharedSQLiteStatement updateSeenStatement;

    /**
     * The bind order in each adapter must match its SQL column list position by position, because
     * parameters are bound by index, not by name.
     */
    public CampaignDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<CampaignData>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a primaryKey of 0 into NULL, so an object whose key is still
                // 0 gets a key chosen by SQLite when primaryKey is an integer primary key column.
                // A non-zero key that already exists makes OR REPLACE drop the old row and insert
                // this one in its place.
                return "INSERT OR REPLACE INTO `CampaignData` (`primaryKey`,`campaignName`,`id`,`templateType`,`description`,`priorityType`,`title`,`headLine`,`expiryDate`,`productPrice`,`discountType`,`discount`,`couponCode`,`formatType`,`image`,`text`,`ctaLabel`,`ctaTargetLink`,`currentDate`,`isSeen`,`time`,`purchaseId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, CampaignData campaignData) {
                // primaryKey is bound without a null check; a value of 0 then reaches the nullif
                // above.
                sqliteStatement.bindLong(1, campaignData.getPrimaryKey());
                // Each nullable field follows this pattern: a null getter result binds SQL NULL,
                // otherwise the value goes to the position of its column in the list, here
                // campaignName at 2.
                if (campaignData.getCampaignName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, campaignData.getCampaignName());
                }
                if (campaignData.getId() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, campaignData.getId());
                }
                if (campaignData.getTemplateType() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    // The Integer is stored as a SQLite integer, so a templateType of 3 is written
                    // as the number 3, not as the text "3".
                    sqliteStatement.bindLong(4, campaignData.getTemplateType().intValue());
                }
                if (campaignData.getDescription() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, campaignData.getDescription());
                }
                if (campaignData.getPriorityType() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindLong(6, campaignData.getPriorityType().intValue());
                }
                if (campaignData.getTitle() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, campaignData.getTitle());
                }
                if (campaignData.getHeadLine() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, campaignData.getHeadLine());
                }
                if (campaignData.getExpiryDate() == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, campaignData.getExpiryDate());
                }
                if (campaignData.getProductPrice() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    // The value is narrowed to float, then bound as a double. For example, 19.99
                    // is stored as the float's exact double value, 19.9899997711181640625, and
                    // reads through getFloat round it back to that same float.
                    sqliteStatement.bindDouble(10, campaignData.getProductPrice().floatValue());
                }
                if (campaignData.getDiscountType() == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, campaignData.getDiscountType());
                }
                if (campaignData.getDiscount() == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    // discount takes the same float-to-double path as productPrice.
                    sqliteStatement.bindDouble(12, campaignData.getDiscount().floatValue());
                }
                if (campaignData.getCouponCode() == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, campaignData.getCouponCode());
                }
                if (campaignData.getFormatType() == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindLong(14, campaignData.getFormatType().intValue());
                }
                if (campaignData.getImage() == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, campaignData.getImage());
                }
                if (campaignData.getText() == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, campaignData.getText());
                }
                if (campaignData.getCtaLabel() == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindString(17, campaignData.getCtaLabel());
                }
                if (campaignData.getCtaTargetLink() == null) {
                    sqliteStatement.bindNull(18);
                } else {
                    sqliteStatement.bindString(18, campaignData.getCtaTargetLink());
                }
                if (campaignData.getCurrentDate() == null) {
                    sqliteStatement.bindNull(19);
                } else {
                    sqliteStatement.bindString(19, campaignData.getCurrentDate());
                }
                // isSeen is stored as 0/1
                Integer valueOf = campaignData.isSeen() == null ? null : Integer.valueOf(campaignData.isSeen().booleanValue() ? 1 : 0);
                // A null isSeen stays NULL rather than becoming 0, so a later read can tell an
                // unknown value apart from false.
                if (valueOf == null) {
                    sqliteStatement.bindNull(20);
                } else {
                    sqliteStatement.bindLong(20, valueOf.intValue());
                }
                // time is bound as a 64-bit integer, so values beyond the int range keep their
                // full value.
                if (campaignData.getTime() == null) {
                    sqliteStatement.bindNull(21);
                } else {
                    sqliteStatement.bindLong(21, campaignData.getTime().longValue());
                }
                if (campaignData.getPurchaseId() == null) {
                    sqliteStatement.bindNull(22);
                } else {
                    sqliteStatement.bindString(22, campaignData.getPurchaseId());
                }
            }
        };
        // Binds only parameter 1, the primaryKey, which is the sole key the DELETE matches on.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CampaignData>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CampaignData` WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, CampaignData campaignData) {
                sqliteStatement.bindLong(1, campaignData.getPrimaryKey());
            }
        };
        // UPDATE OR ABORT stops the statement and undoes its own changes if a constraint fails.
        // Parameters 1 to 22 mirror the insert binding, and a 23rd parameter selects the row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CampaignData>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CampaignData` SET `primaryKey` = ?,`campaignName` = ?,`id` = ?,`templateType` = ?,`description` = ?,`priorityType` = ?,`title` = ?,`headLine` = ?,`expiryDate` = ?,`productPrice` = ?,`discountType` = ?,`discount` = ?,`couponCode` = ?,`formatType` = ?,`image` = ?,`text` = ?,`ctaLabel` = ?,`ctaTargetLink` = ?,`currentDate` = ?,`isSeen` = ?,`time` = ?,`purchaseId` = ? WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, CampaignData campaignData) {
                // Parameter 1 and the WHERE key both come from getPrimaryKey, so the key keeps its
                // value and the row is rewritten in place.
                sqliteStatement.bindLong(1, campaignData.getPrimaryKey());
                if (campaignData.getCampaignName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, campaignData.getCampaignName());
                }
                if (campaignData.getId() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, campaignData.getId());
                }
                if (campaignData.getTemplateType() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, campaignData.getTemplateType().intValue());
                }
                if (campaignData.getDescription() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, campaignData.getDescription());
                }
                if (campaignData.getPriorityType() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindLong(6, campaignData.getPriorityType().intValue());
                }
                if (campaignData.getTitle() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, campaignData.getTitle());
                }
                if (campaignData.getHeadLine() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, campaignData.getHeadLine());
                }
                if (campaignData.getExpiryDate() == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, campaignData.getExpiryDate());
                }
                if (campaignData.getProductPrice() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindDouble(10, campaignData.getProductPrice().floatValue());
                }
                if (campaignData.getDiscountType() == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, campaignData.getDiscountType());
                }
                if (campaignData.getDiscount() == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindDouble(12, campaignData.getDiscount().floatValue());
                }
                if (campaignData.getCouponCode() == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, campaignData.getCouponCode());
                }
                if (campaignData.getFormatType() == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindLong(14, campaignData.getFormatType().intValue());
                }
                if (campaignData.getImage() == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, campaignData.getImage());
                }
                if (campaignData.getText() == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, campaignData.getText());
                }
                if (campaignData.getCtaLabel() == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindString(17, campaignData.getCtaLabel());
                }
                if (campaignData.getCtaTargetLink() == null) {
                    sqliteStatement.bindNull(18);
                } else {
                    sqliteStatement.bindString(18, campaignData.getCtaTargetLink());
                }
                if (campaignData.getCurrentDate() == null) {
                    sqliteStatement.bindNull(19);
                } else {
                    sqliteStatement.bindString(19, campaignData.getCurrentDate());
                }
                // This uses the same null-preserving 0/1 conversion as the insert, so an update
                // can also put isSeen back to NULL.
                Integer valueOf = campaignData.isSeen() == null ? null : Integer.valueOf(campaignData.isSeen().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    sqliteStatement.bindNull(20);
                } else {
                    sqliteStatement.bindLong(20, valueOf.intValue());
                }
                if (campaignData.getTime() == null) {
                    sqliteStatement.bindNull(21);
                } else {
                    sqliteStatement.bindLong(21, campaignData.getTime().longValue());
                }
                if (campaignData.getPurchaseId() == null) {
                    sqliteStatement.bindNull(22);
                } else {
                    sqliteStatement.bindString(22, campaignData.getPurchaseId());
                }
                // WHERE clause key
                sqliteStatement.bindLong(23, campaignData.getPrimaryKey());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so executing it empties the table.
                return "DELETE FROM CampaignData";
            }
        };
        this.deleteByTitleStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The match is exact, and a row whose title is NULL never matches, because title =
                // ? is not true for NULL.
                return "DELETE FROM CampaignData WHERE title = ?";
            }
        };
        this.deleteExpiredStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes rows whose currentDate compares at or below the bound value, which
                // deleteExpiredCampaigns supplies as a long.
                return "DELETE FROM CampaignData WHERE currentDate <= ?";
            }
        };
        this.updateSeenStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Parameter 1 takes 1 or 0, and parameter 2 takes the id string or NULL.
                return "UPDATE CampaignData SET isSeen = ? WHERE id = ?";
            }
        };
    }

    /**
     * The insert runs in its own transaction. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the change back, so no partial row is left.
     */
    @Override
    public void insertCampaign(CampaignData campaignData) {
        // Room rejects this blocking call while a suspending transaction is active.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(campaignData);
            // This must come after the insert and before endTransaction; without it,
            // endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binds the cutoff to the shared DELETE statement and runs it inside a transaction.
     */
    @Override
    public void deleteExpiredCampaigns(long j) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, which must be given back through
        // release.
        SupportSQLiteStatement acquire = this.deleteExpiredStatement.acquire();
        acquire.bindLong(1, j);
        this.database.beginTransaction();
        try {
            // The count of deleted rows is not used, so callers cannot tell how many rows were
            // removed.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing inside finally returns the statement even when the delete throws, so later
            // calls can reuse it.
            this.deleteExpiredStatement.release(acquire);
        }
    }

    /**
     * Returns the number of rows whose id matched; 0 means no row had that id.
     */
    @Override
    public int updateSeenStatus(boolean isSeen, String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateSeenStatement.acquire();
        // true is stored as 1 and false as 0, which matches the encoding the insert uses.
        acquire.bindLong(1, isSeen ? 1L : 0L);
        // A null id binds NULL, and id = NULL is never true in SQL, so the call changes nothing
        // and returns 0.
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // The count is returned from inside try, and the finally block still ends the
            // transaction and releases the statement before the caller receives the count.
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.updateSeenStatement.release(acquire);
        }
    }

    /**
     * Builds a new list from the matching rows; when nothing matches, the list is empty, never
     * null.
     */
    @Override
    public List<CampaignData> getCampaignsByTemplateType(String templateType) {
        // acquire takes the SQL and its argument count, 1 here, from Room's pool of query objects;
        // release in finally returns it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CampaignData WHERE templateType = ?", 1);
        // A null argument binds NULL, so templateType = NULL matches no row and the result is an
        // empty list.
        if (templateType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, templateType);
        }
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null means no cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if any of the 22 columns is missing, so a mismatched table fails here rather
            // than partway through a row.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "primaryKey");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "campaignName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "templateType");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "priorityType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "headLine");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "expiryDate");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "productPrice");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "discountType");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "discount");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "couponCode");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "formatType");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "text");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "ctaLabel");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "ctaTargetLink");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "currentDate");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "purchaseId");
            // The list is sized to the row count up front, so adding rows never makes it grow.
            ArrayList<CampaignData> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                CampaignData campaignData = new CampaignData();
                // Read with getInt and no null check, matching the way primaryKey is bound on
                // write.
                campaignData.setPrimaryKey(query.getInt(columnIndexOrThrow));
                campaignData.setCampaignName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                campaignData.setId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                campaignData.setTemplateType(query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4)));
                campaignData.setDescription(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                campaignData.setPriorityType(query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6)));
                campaignData.setTitle(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                campaignData.setHeadLine(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                campaignData.setExpiryDate(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                // getFloat narrows the stored double back to float, which undoes the widening done
                // on write.
                campaignData.setProductPrice(query.isNull(columnIndexOrThrow10) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow10)));
                campaignData.setDiscountType(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                campaignData.setDiscount(query.isNull(columnIndexOrThrow12) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow12)));
                campaignData.setCouponCode(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                campaignData.setFormatType(query.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow14)));
                campaignData.setImage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                campaignData.setText(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                campaignData.setCtaLabel(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                campaignData.setCtaTargetLink(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                campaignData.setCurrentDate(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                // Decoded in two steps: NULL stays null, and any non-zero integer becomes true, so
                // a stored 2 would also read as true.
                Integer seenValue = query.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow20));
                campaignData.setSeen(seenValue == null ? null : Boolean.valueOf(seenValue.intValue() != 0));
                // getLong keeps the full 64-bit value that bindLong wrote.
                campaignData.setTime(query.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query.getLong(columnIndexOrThrow21)));
                campaignData.setPurchaseId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                arrayList.add(campaignData);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query object returned even when a column lookup or a
            // row read throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns no converter classes because each column maps directly to a string, a number or
     * null.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
