/*
 * Room-style data access for the DashboardStatus table, written by hand against RoomDatabase. The
 * constructor compiles the insert, delete and update adapters and one shared delete-by-identifier
 * statement once, and the methods reuse them. Each write runs inside its own transaction that is
 * marked successful only when the statement returns. Each read goes through DBUtil.query and
 * closes its cursor and releases its pooled query in a finally block. Entities are mapped field by
 * field, with booleans stored as 1 or 0 and nullable columns bound or read as SQL NULL.
 */
package com.bratavio.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratavio.platform.mobile.data.DashboardStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DashboardStatusDao2 implements DashboardStatusDao {
    /**
     * Database that every statement here is compiled against and every transaction is opened on.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DashboardStatus> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<DashboardStatus> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<DashboardStatus> updateAdapter;

    private final SharedSQLiteStatement deleteByIdentifierStatement;

    public DashboardStatusDao2(RoomDatabase _db) {
        this.database = _db;
        this.insertAdapter = new EntityInsertionAdapter<DashboardStatus>(_db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into SQL NULL, so an entity whose id is still 0 is
                // inserted without an explicit id. A nonzero id such as 5 is bound as 5, and OR
                // REPLACE resolves any uniqueness clash by replacing the existing row.
                return "INSERT OR REPLACE INTO `DashboardStatus` (`id`,`identifier`,`icon`,`title`,`description`,`isPremium`,`btnText`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DashboardStatus entity) {
                // Parameter indexes are 1-based and follow the column order of the query; id is
                // bound without a null check.
                statement.bindLong(1, entity.getId());
                // Each nullable field is bound as SQL NULL when absent, otherwise with the
                // matching typed bind call.
                if (entity.getIdentifier() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIdentifier());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    // The Integer icon is unboxed and stored as a long, so 7 is written as 7L.
                    statement.bindLong(3, entity.getIcon().intValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                // SQLite has no boolean type, so isPremium is stored as 1 or 0; getAll reads any
                // nonzero value back as true.
                final int _tmp = entity.isPremium() ? 1 : 0;
                statement.bindLong(6, _tmp);
                if (entity.getBtnText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBtnText());
                }
                if (entity.getPriority() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getPriority().intValue());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DashboardStatus>(_db) {
            @Override
            public String createQuery() {
                // Matches on the entity's id alone; every other field of the entity is ignored.
                return "DELETE FROM `DashboardStatus` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DashboardStatus entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DashboardStatus>(_db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes
                // instead of replacing rows.
                return "UPDATE OR ABORT `DashboardStatus` SET `id` = ?,`identifier` = ?,`icon` = ?,`title` = ?,`description` = ?,`isPremium` = ?,`btnText` = ?,`priority` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DashboardStatus entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getIdentifier() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIdentifier());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getIcon().intValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                final int _tmp = entity.isPremium() ? 1 : 0;
                statement.bindLong(6, _tmp);
                if (entity.getBtnText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBtnText());
                }
                if (entity.getPriority() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getPriority().intValue());
                }
                // The ninth parameter is the WHERE id, the same value as parameter 1, so the row
                // keyed by the entity's id is updated and its id stays unchanged.
                statement.bindLong(9, entity.getId());
            }
        };
        // SharedSQLiteStatement caches one compiled statement and hands it out through acquire and
        // release.
        this.deleteByIdentifierStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // Because the match uses = ?, a null identifier matches no rows, since NULL = NULL
                // is not true in SQL.
                final String _query = "DELETE FROM DashboardStatus WHERE identifier=?";
                return _query;
            }
        };
    }

    @Override
    public void deleteByIdentifier(final String identifier) {
        // Fails fast when called inside a suspending transaction, where this blocking call is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdentifierStatement.acquire();
        int _argIndex = 1;
        if (identifier == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, identifier);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction marks the cached statement free again; without it,
            // later calls would compile a fresh statement each time.
            this.deleteByIdentifierStatement.release(_stmt);
        }
    }

    @Override
    public int countByIdentifier(final String identifier) {
        final String _sql = "SELECT COUNT(*) FROM DashboardStatus WHERE identifier = ?";
        // The query comes from a pool sized for one argument and is returned to it in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (identifier == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identifier);
        }
        this.database.assertNotSuspendingTransaction();
        // false keeps the live cursor instead of copying it into memory, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) with no GROUP BY yields one row, so the 0 fallback only covers an empty
            // cursor. For example, two rows with identifier "x" give 2, and a null identifier
            // gives 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DashboardStatus> getAll() {
        // SQLite sorts NULL below every value, so priorities null, 3, 1 come back as null, 1, 3.
        final String _sql = "SELECT * FROM DashboardStatus ORDER BY priority ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // instead of returning -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btnText");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // Sized from the row count; an empty table yields an empty list, not null.
            final List<DashboardStatus> _result = new ArrayList<DashboardStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DashboardStatus _item;
                _item = new DashboardStatus();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmpIdentifier = null;
                } else {
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _item.setIdentifier(_tmpIdentifier);
                final Integer _tmpIcon;
                // isNull is checked first because getInt cannot return null for a missing icon.
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmpIcon);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final boolean _tmpIsPremium;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
                // Any nonzero stored value reads as true, which matches the 1 or 0 written by both
                // bind methods.
                _tmpIsPremium = _tmp != 0;
                _item.setPremium(_tmpIsPremium);
                final String _tmpBtnText;
                if (_cursor.isNull(_cursorIndexOfBtnText)) {
                    _tmpBtnText = null;
                } else {
                    _tmpBtnText = _cursor.getString(_cursorIndexOfBtnText);
                }
                _item.setBtnText(_tmpBtnText);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpPriority = null;
                } else {
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                _item.setPriority(_tmpPriority);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled query returned
            // on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final DashboardStatus status) {
        this.database.assertNotSuspendingTransaction();
        // The insert adapter's statement runs inside this transaction and is committed only if
        // insert returns normally.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(status);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns an empty list because every column is mapped directly by the bind and cursor code,
     * with no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
