/*
 * Implements WebUsageDao with Room over a single WebUsage table, mapping each WebUsage field to
 * one column and back. The constructor builds the write statements once: entity adapters that bind
 * all eight columns from a WebUsage, and shared statements that take a few bound values. Each
 * write method runs Room's suspending-transaction check, binds its arguments and runs inside
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown error rolls the
 * change back. Each read method acquires a pooled RoomSQLiteQuery, walks the Cursor into plain
 * values or new WebUsage objects, and closes the cursor and releases the query in a finally block.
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

import com.bratavio.platform.websecurity.backend.core.WebUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WebUsageDaoImpl implements WebUsageDao {
    /**
     * Every adapter and shared statement below is created against this database, and all
     * transactions and queries go through it.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole WebUsage row; insertUsage calls it.
     */
    private final EntityInsertionAdapter<WebUsage> insertAdapter;

    /**
     * Deletes the single row matched by id.
     */
    private final EntityDeletionOrUpdateAdapter<WebUsage> deleteAdapter;

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<WebUsage> updateAdapter;

    private final SharedSQLiteStatement setBlockStatement;

    private final SharedSQLiteStatement updateVisitsStatement;

    /**
     * Empties the table for deleteAll.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Removes rows dated at or before a cutoff, for deleteOlderThan.
     */
    private final SharedSQLiteStatement deleteOlderThanStatement;

    /**
     * Sets block flag, visit count and usage for rows with a given name, for updateUsage.
     */
    private final SharedSQLiteStatement updateStatsStatement;

    /**
     * Only SQL text and binding code are supplied here; each statement is prepared by Room when
     * first acquired and then reused across calls.
     */
    public WebUsageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<WebUsage>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of
                // failing, and nullif(?, 0) sends NULL in place of an id of 0, so a WebUsage whose
                // id is still 0 does not store the literal key 0.
                return "INSERT OR REPLACE INTO `WebUsage` (`id`,`Date`,`NumberOfVisits`,`WebsiteName`,`IsBlock`,`WUsage`,`Extras`,`Category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WebUsage entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getDate());
                }
                if (entity.getNumberOfVisits() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getNumberOfVisits());
                }
                if (entity.getWebsiteName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getWebsiteName());
                }
                // IsBlock is stored as an integer: true becomes 1, false becomes 0 and null stays
                // NULL, so all three states survive and are decoded again in the read methods.
                final Integer _tmp;
                if (entity.getIsBlock() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getIsBlock() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (entity.getWUsage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getWUsage());
                }
                if (entity.getExtras() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getExtras());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCategory());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<WebUsage>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the entity's other fields have no effect on which row
                // is deleted.
                return "DELETE FROM `WebUsage` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WebUsage entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WebUsage>(database) {
            @Override
            public String createQuery() {
                // Placeholder 9 is the WHERE id and placeholder 1 the new id, both bound from
                // getId; OR ABORT makes a constraint violation fail this statement rather than
                // replace another row.
                return "UPDATE OR ABORT `WebUsage` SET `id` = ?,`Date` = ?,`NumberOfVisits` = ?,`WebsiteName` = ?,`IsBlock` = ?,`WUsage` = ?,`Extras` = ?,`Category` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WebUsage entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getDate());
                }
                if (entity.getNumberOfVisits() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getNumberOfVisits());
                }
                if (entity.getWebsiteName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getWebsiteName());
                }
                final Integer _tmp;
                if (entity.getIsBlock() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getIsBlock() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (entity.getWUsage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getWUsage());
                }
                if (entity.getExtras() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getExtras());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCategory());
                }
                // Binds the lookup key into the ninth placeholder; with the same value as
                // placeholder 1 the row keeps its id.
                statement.bindLong(9, entity.getId());
            }
        };
        this.setBlockStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches by WebsiteName rather than id, so every row sharing that name changes.
                return "UPDATE WebUsage SET IsBlock = ? WHERE WebsiteName = ?";
            }
        };
        this.updateVisitsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE WebUsage SET NumberOfVisits = ? WHERE WebsiteName = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM WebUsage";
            }
        };
        this.deleteOlderThanStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Uses <=, so a row whose Date equals the cutoff is deleted; a NULL Date never
                // compares true and that row is kept.
                return "DELETE FROM WebUsage WHERE Date <= ?";
            }
        };
        this.updateStatsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is IsBlock, NumberOfVisits, WUsage, then WebsiteName, which
                // differs from updateUsage's parameter order; the binds there follow this SQL.
                return "UPDATE WebUsage SET IsBlock = ?, NumberOfVisits = ?, WUsage = ? WHERE WebsiteName = ?";
            }
        };
    }

    /**
     * Inserts or replaces one row; the transaction commits only when the insert returns normally,
     * because endTransaction without setTransactionSuccessful rolls back.
     */
    @Override
    public void insertUsage(WebUsage usage) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before any work starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(usage);
            database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing if it was marked successful and rolling back
            // otherwise.
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released only after it ends,
        // so it goes back for reuse even when execution throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The count of deleted rows is not returned; an already empty table simply commits.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /**
     * Deletes rows whose Date is at or before cutoffDate, in the same units as stored Date values.
     * With cutoff 100, rows dated 99 and 100 go and a row dated 101 stays.
     */
    @Override
    public void deleteOlderThan(long cutoffDate) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteOlderThanStatement.acquire();
        statement.bindLong(1, cutoffDate);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOlderThanStatement.release(statement);
        }
    }

    /**
     * Overwrites block flag, visit count and usage on every row named websiteName; it never
     * inserts, so an unknown name changes nothing. For example updateUsage(true, "a", 5, 300)
     * binds 1, 5, 300 and "a".
     */
    @Override
    public void updateUsage(boolean isBlocked, String websiteName, int numberOfVisits,
            long wUsage) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateStatsStatement.acquire();
        // Encodes the flag as 1 or 0, the same way the insert adapter writes IsBlock.
        statement.bindLong(1, isBlocked ? 1 : 0);
        statement.bindLong(2, numberOfVisits);
        statement.bindLong(3, wUsage);
        // A null name binds NULL, and WebsiteName = NULL is never true in SQL, so no row is then
        // updated.
        if (websiteName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, websiteName);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatsStatement.release(statement);
        }
    }

    /**
     * Returns the Extras of rows dated strictly before date, one entry per row with no ORDER BY,
     * NULL Extras as null elements and an empty list when nothing matches. Because deleteOlderThan
     * uses <=, a row dated 100 is missed by getExtrasBeforeDate(100) yet removed by
     * deleteOlderThan(100).
     */
    @Override
    public List<String> getExtrasBeforeDate(long date) {
        final String _sql = "SELECT Extras FROM WebUsage  WHERE Date < ?";
        // Pooled query with one argument slot; it must be released below so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Sized to the row count up front; column 0 is the only selected column.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor is closed before the query is released, and both run even when reading
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds a new WebUsage for each row with all eight fields set; an empty table gives an empty
     * list.
     */
    @Override
    public List<WebUsage> getAllUsages() {
        final String _sql = "SELECT * FROM WebUsage";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name because SELECT * leaves their order to the table
            // definition; a missing column throws here instead of yielding misread fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfNumberOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfVisits");
            final int _cursorIndexOfWebsiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "WebsiteName");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBlock");
            final int _cursorIndexOfWUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "WUsage");
            final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "Extras");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
            final List<WebUsage> _result = new ArrayList<WebUsage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WebUsage _item;
                _item = new WebUsage();
                final int _tmpId;
                // id is read as a primitive int without the NULL check used for every other
                // column.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.setDate(_tmpDate);
                final Integer _tmpNumberOfVisits;
                if (_cursor.isNull(_cursorIndexOfNumberOfVisits)) {
                    _tmpNumberOfVisits = null;
                } else {
                    _tmpNumberOfVisits = _cursor.getInt(_cursorIndexOfNumberOfVisits);
                }
                _item.setNumberOfVisits(_tmpNumberOfVisits);
                final String _tmpWebsiteName;
                if (_cursor.isNull(_cursorIndexOfWebsiteName)) {
                    _tmpWebsiteName = null;
                } else {
                    _tmpWebsiteName = _cursor.getString(_cursorIndexOfWebsiteName);
                }
                _item.setWebsiteName(_tmpWebsiteName);
                final Boolean _tmpIsBlock;
                final Integer _tmp;
                // Reverses the 1/0 encoding: NULL stays null, and any nonzero value, 2 for
                // example, reads as true.
                if (_cursor.isNull(_cursorIndexOfIsBlock)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
                }
                if (_tmp == null) {
                    _tmpIsBlock = null;
                } else {
                    _tmpIsBlock = _tmp != 0;
                }
                _item.setIsBlock(_tmpIsBlock);
                final Long _tmpWUsage;
                if (_cursor.isNull(_cursorIndexOfWUsage)) {
                    _tmpWUsage = null;
                } else {
                    _tmpWUsage = _cursor.getLong(_cursorIndexOfWUsage);
                }
                _item.setWUsage(_tmpWUsage);
                final String _tmpExtras;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                    _tmpExtras = null;
                } else {
                    _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                }
                _item.setExtras(_tmpExtras);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns NumberOfVisits from the first matching row, or null; null means either that no row
     * has this name or that the row's count is NULL, and the caller cannot tell which. A null name
     * binds NULL and matches no row.
     */
    @Override
    public Integer getVisitCount(String websiteName) {
        final String _sql = "SELECT NumberOfVisits FROM WebUsage WHERE WebsiteName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (websiteName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, websiteName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final Integer _result;
            // If several rows share the name, only the first returned is read, and the query sets
            // no order.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the WebsiteName of every row, so a name stored in several rows appears several times
     * and NULL names appear as null.
     */
    @Override
    public List<String> getAllWebsiteNames() {
        final String _sql = "SELECT WebsiteName FROM WebUsage";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns full rows whose Extras equals extra, bound as an integer, mapped to WebUsage exactly
     * as getAllUsages does.
     */
    @Override
    public List<WebUsage> getUsagesByExtra(long extra) {
        final String _sql = "SELECT * FROM WebUsage WHERE Extras = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, extra);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Same name-based column lookup and per-column NULL handling as in getAllUsages.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            final int _cursorIndexOfNumberOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfVisits");
            final int _cursorIndexOfWebsiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "WebsiteName");
            final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "IsBlock");
            final int _cursorIndexOfWUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "WUsage");
            final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "Extras");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
            final List<WebUsage> _result = new ArrayList<WebUsage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WebUsage _item;
                _item = new WebUsage();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.setDate(_tmpDate);
                final Integer _tmpNumberOfVisits;
                if (_cursor.isNull(_cursorIndexOfNumberOfVisits)) {
                    _tmpNumberOfVisits = null;
                } else {
                    _tmpNumberOfVisits = _cursor.getInt(_cursorIndexOfNumberOfVisits);
                }
                _item.setNumberOfVisits(_tmpNumberOfVisits);
                final String _tmpWebsiteName;
                if (_cursor.isNull(_cursorIndexOfWebsiteName)) {
                    _tmpWebsiteName = null;
                } else {
                    _tmpWebsiteName = _cursor.getString(_cursorIndexOfWebsiteName);
                }
                _item.setWebsiteName(_tmpWebsiteName);
                final Boolean _tmpIsBlock;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsBlock)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
                }
                if (_tmp == null) {
                    _tmpIsBlock = null;
                } else {
                    _tmpIsBlock = _tmp != 0;
                }
                _item.setIsBlock(_tmpIsBlock);
                final Long _tmpWUsage;
                if (_cursor.isNull(_cursorIndexOfWUsage)) {
                    _tmpWUsage = null;
                } else {
                    _tmpWUsage = _cursor.getLong(_cursorIndexOfWUsage);
                }
                _item.setWUsage(_tmpWUsage);
                final String _tmpExtras;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                    _tmpExtras = null;
                } else {
                    _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                }
                _item.setExtras(_tmpExtras);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no other classes for this DAO; Collections.emptyList gives an empty list that cannot
     * be modified.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
