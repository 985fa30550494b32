/*
 * Reads and writes BlockedVideoData rows through Room. The constructor builds one
 * prepared-statement adapter per write (insert-or-replace, delete by id, update by id) and shared
 * statements that delete every row or the rows with a given title. The public methods borrow these
 * and run them inside a transaction on the shared RoomDatabase. Nullable Boolean fields are stored
 * as 1, 0 or NULL, and getBlockedVideos reverses that mapping when it rebuilds objects from a
 * cursor. Each method calls assertNotSuspendingTransaction before touching the database.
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

import com.bratavio.platform.youtubesupervision.backend.database.BlockedVideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for {@link BlockedVideoData} rows.
 */
public final class BlockedVideoDaoImpl implements BlockedVideoDao {
    /**
     * Shared by every adapter and statement below; each transaction begins and ends on it.
     */
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<BlockedVideoData> deleteAdapter;
    /**
     * Clears the whole table; the statement takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Takes one parameter, the title; deleteByTitle acquires it and releases it on each call.
     */
    private final SharedSQLiteStatement deleteByTitleStatement;
    private final EntityInsertionAdapter<BlockedVideoData> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<BlockedVideoData> updateAdapter;

    public BlockedVideoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Writes all twelve columns; with INSERT OR REPLACE, an id that already exists overwrites
        // that row instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<BlockedVideoData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so an entity that has not been given an
                // id is not stored under id 0; any other id is written as given.
                return "INSERT OR REPLACE INTO `BlockedVideoData` (`id`,`videoImg`,`title`,`subTitle`,`viewsString`,`isBlockedChannel`,`isBlockedVideo`,`categoryId`,`isPopupMenuVisible`,`videoBitmap`,`isBlockedData`,`videoId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockedVideoData blockedVideoData) {
                // Parameters 1-12 follow the column order of the INSERT text; id is a primitive
                // and always bound, while every other column becomes NULL when its getter returns
                // null.
                statement.bindLong(1, blockedVideoData.getId());
                if (blockedVideoData.getVideoImg() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, blockedVideoData.getVideoImg().intValue());
                }
                if (blockedVideoData.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, blockedVideoData.getTitle());
                }
                if (blockedVideoData.getSubTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, blockedVideoData.getSubTitle());
                }
                if (blockedVideoData.getViewsString() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, blockedVideoData.getViewsString());
                }
                // Reused further down for isBlockedData; it stays null unless that flag is set.
                Integer num = null;
                // Nullable Boolean to SQLite integer: true binds 1, false binds 0 and null binds
                // NULL, so all three states survive a round trip through getBlockedVideos.
                Integer valueOf = blockedVideoData.isBlockedChannel() == null ? null : Integer.valueOf(blockedVideoData.isBlockedChannel() ? 1 : 0);
                if (valueOf == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, valueOf.intValue());
                }
                Integer valueOf2 = blockedVideoData.isBlockedVideo() == null ? null : Integer.valueOf(blockedVideoData.isBlockedVideo() ? 1 : 0);
                if (valueOf2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, valueOf2.intValue());
                }
                if (blockedVideoData.getCategoryId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, blockedVideoData.getCategoryId().intValue());
                }
                Integer valueOf3 = blockedVideoData.isPopupMenuVisible() == null ? null : Integer.valueOf(blockedVideoData.isPopupMenuVisible() ? 1 : 0);
                if (valueOf3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, valueOf3.intValue());
                }
                if (blockedVideoData.getVideoBitmap() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, blockedVideoData.getVideoBitmap());
                }
                if (blockedVideoData.isBlockedData() != null) {
                    num = Integer.valueOf(blockedVideoData.isBlockedData() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, num.intValue());
                }
                if (blockedVideoData.getVideoId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, blockedVideoData.getVideoId());
                }
            }
        };
        // Deletes by primary key alone; the other fields of the passed object are not read.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BlockedVideoData>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BlockedVideoData` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockedVideoData blockedVideoData) {
                statement.bindLong(1, blockedVideoData.getId());
            }
        };
        // UPDATE OR ABORT makes a constraint conflict fail the statement instead of replacing
        // another row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BlockedVideoData>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `BlockedVideoData` SET `id` = ?,`videoImg` = ?,`title` = ?,`subTitle` = ?,`viewsString` = ?,`isBlockedChannel` = ?,`isBlockedVideo` = ?,`categoryId` = ?,`isPopupMenuVisible` = ?,`videoBitmap` = ?,`isBlockedData` = ?,`videoId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockedVideoData blockedVideoData) {
                // Parameters 1-12 set the new column values in the same order and with the same
                // null handling as the insert adapter.
                statement.bindLong(1, blockedVideoData.getId());
                if (blockedVideoData.getVideoImg() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, blockedVideoData.getVideoImg().intValue());
                }
                if (blockedVideoData.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, blockedVideoData.getTitle());
                }
                if (blockedVideoData.getSubTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, blockedVideoData.getSubTitle());
                }
                if (blockedVideoData.getViewsString() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, blockedVideoData.getViewsString());
                }
                Integer num = null;
                Integer valueOf = blockedVideoData.isBlockedChannel() == null ? null : Integer.valueOf(blockedVideoData.isBlockedChannel() ? 1 : 0);
                if (valueOf == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, valueOf.intValue());
                }
                Integer valueOf2 = blockedVideoData.isBlockedVideo() == null ? null : Integer.valueOf(blockedVideoData.isBlockedVideo() ? 1 : 0);
                if (valueOf2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, valueOf2.intValue());
                }
                if (blockedVideoData.getCategoryId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, blockedVideoData.getCategoryId().intValue());
                }
                Integer valueOf3 = blockedVideoData.isPopupMenuVisible() == null ? null : Integer.valueOf(blockedVideoData.isPopupMenuVisible() ? 1 : 0);
                if (valueOf3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, valueOf3.intValue());
                }
                if (blockedVideoData.getVideoBitmap() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, blockedVideoData.getVideoBitmap());
                }
                if (blockedVideoData.isBlockedData() != null) {
                    num = Integer.valueOf(blockedVideoData.isBlockedData() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, num.intValue());
                }
                if (blockedVideoData.getVideoId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, blockedVideoData.getVideoId());
                }
                // Parameter 13 is the WHERE id, taken from the same getter as parameter 1, so an
                // update never moves a row to a different id.
                statement.bindLong(13, blockedVideoData.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BlockedVideoData";
            }
        };
        this.deleteByTitleStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BlockedVideoData WHERE title = ?";
            }
        };
    }

    @Override
    public void insert(BlockedVideoData blockedVideoData) {
        // Fails at once if called inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds the entity and runs the prepared insert; if it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the write back.
            this.insertAdapter.insert(blockedVideoData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByTitle(String title) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is borrowed and must be returned; the finally block hands it back
        // even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteByTitleStatement.acquire();
        // A null title binds NULL, and because title = NULL is never true in SQL, no row is
        // deleted in that case.
        if (title == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, title);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByTitleStatement.release(acquire);
        }
    }

    @Override
    public List<BlockedVideoData> getBlockedVideos(boolean isBlocked) {
        // isBlocked maps to 1 or 0, so rows whose isBlockedData is NULL match neither value.
        // Example: isBlocked false binds 0 and selects only rows stored with isBlockedData false.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM BlockedVideoData WHERE isBlockedData = ?", 1);
        acquire.bindLong(1, isBlocked ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        // The null argument means no cancellation signal is attached to this read.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are found by name, not position, so the mapping does not depend on column
            // order; a missing column throws here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoImg");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "subTitle");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "viewsString");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isBlockedChannel");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isBlockedVideo");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isPopupMenuVisible");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "videoBitmap");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isBlockedData");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "videoId");
            // Sized to the row count; an empty result yields an empty list, never null.
            ArrayList<BlockedVideoData> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                BlockedVideoData blockedVideoData = new BlockedVideoData();
                // id is read as a plain int; every other column is checked with isNull first, so
                // NULL comes back as a null field instead of 0.
                blockedVideoData.setId(query.getInt(columnIndexOrThrow));
                blockedVideoData.setVideoImg(query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)));
                blockedVideoData.setTitle(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                blockedVideoData.setSubTitle(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                blockedVideoData.setViewsString(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                Integer valueOf = query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6));
                // Any nonzero integer reads back as true, zero as false and NULL as null,
                // mirroring the 1/0/NULL encoding used on write.
                blockedVideoData.setBlockedChannel(valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0));
                Integer valueOf2 = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                blockedVideoData.setBlockedVideo(valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0));
                blockedVideoData.setCategoryId(query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8)));
                Integer valueOf3 = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                blockedVideoData.setPopupMenuVisible(valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0));
                blockedVideoData.setVideoBitmap(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                Integer valueOf4 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                blockedVideoData.setBlockedData(valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0));
                blockedVideoData.setVideoId(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                arrayList.add(blockedVideoData);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when row mapping
            // throws.
            query.close();
            acquire.release();
        }
    }

    /** Type converters needed by this DAO: none. */
    public static List<Class<?>> emptyTypeList() {
        return Collections.emptyList();
    }
}
