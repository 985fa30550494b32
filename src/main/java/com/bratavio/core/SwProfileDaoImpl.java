/*
 * Room data access for the addSWProfileData table, mapping each row's five columns to and from
 * AddSWProfileData, with the bws column converted through SWBrowserDataTypeConverter in both
 * directions. getAllProfiles returns LiveData that re-runs its query when the table changes, while
 * getProfile reads synchronously on the caller's thread. The constructor prepares insert, update
 * and delete statements bound to the same RoomDatabase, and the LiveData callback reaches that
 * database through the static getDatabase accessor.
 */
package com.bratavio.core;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bratavio.platform.browser.Model.AddSWProfileData;
import com.bratavio.platform.browser.Model.SWBrowserDataTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SwProfileDaoImpl implements SWProfileDao {
    private final RoomDatabase database;
    /**
     * Binds all five columns for INSERT OR REPLACE, so a row that collides on a unique or primary
     * key is replaced rather than rejected.
     */
    private final EntityInsertionAdapter<AddSWProfileData> __insertionAdapterOfAddSWProfileData;
    private final EntityDeletionOrUpdateAdapter<AddSWProfileData> __updateAdapterOfAddSWProfileData;
    /**
     * Shared statements are compiled once and reused across calls, one clearing the whole table
     * and one deleting a single id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    @Override
    public LiveData<List<AddSWProfileData>> getAllProfiles() {
        final String _sql = "SELECT * FROM addSWProfileData";
        // The query has no parameters, hence zero bind slots; the same statement object serves
        // every re-run of the LiveData, so it is released only in finalize below rather than after
        // each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes only the addSWProfileData table; the false argument runs the query outside a
        // transaction, and Room calls the Callable again whenever the LiveData is active and the
        // table is invalidated.
        return database.getInvalidationTracker().createLiveData(new String[] {"addSWProfileData"}, false, new Callable<List<AddSWProfileData>>() {
            @Override
            public List<AddSWProfileData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(SwProfileDaoImpl.getDatabase(SwProfileDaoImpl.this), _statement, false, null);
                try {
                    // Column indices are resolved once per run, before the loop;
                    // getColumnIndexOrThrow raises IllegalArgumentException when a column is
                    // absent, so a renamed column fails the whole query rather than yielding
                    // nulls.
                    final int _cursorIndexOfApiResponseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "apiResponseStatus");
                    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSwPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "swpn");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
                    final int _cursorIndexOfBwsData = CursorUtil.getColumnIndexOrThrow(_cursor, "bws");
                    // Presizing with the row count avoids regrowth, and an empty table yields an
                    // empty list, never null.
                    final List<AddSWProfileData> _result = new ArrayList<AddSWProfileData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AddSWProfileData _item;
                        _item = new AddSWProfileData();
                        final String _tmpApiResponseStatus;
                        // Each column is null-checked first because Cursor.getInt and getString on
                        // SQL NULL are implementation-defined; the check keeps NULL as a null
                        // Integer or String rather than 0 or an exception.
                        if (_cursor.isNull(_cursorIndexOfApiResponseStatus)) {
                            _tmpApiResponseStatus = null;
                        } else {
                            _tmpApiResponseStatus = _cursor.getString(_cursorIndexOfApiResponseStatus);
                        }
                        _item.setApiResponseStatus(_tmpApiResponseStatus);
                        final Integer _tmpProfileId;
                        if (_cursor.isNull(_cursorIndexOfProfileId)) {
                            _tmpProfileId = null;
                        } else {
                            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                        }
                        _item.setProfileId(_tmpProfileId);
                        final String _tmpSwPackageName;
                        if (_cursor.isNull(_cursorIndexOfSwPackageName)) {
                            _tmpSwPackageName = null;
                        } else {
                            _tmpSwPackageName = _cursor.getString(_cursorIndexOfSwPackageName);
                        }
                        _item.setSwPackageName(_tmpSwPackageName);
                        final Integer _tmpVersion;
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null;
                        } else {
                            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        }
                        _item.setVersion(_tmpVersion);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfBwsData)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfBwsData);
                        }
                        // bws is stored as text and decoded by the same converter that encodes it
                        // in the insert and update adapters, so both directions must change
                        // together.
                        _item.setBwsData(SWBrowserDataTypeConverter.toBrowserData(_tmp));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the
                    // converter throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing returns the RoomSQLiteQuery to Room's shared pool; it happens only
                // when the anonymous Callable is garbage collected, since the LiveData may run the
                // query again until then.
                _statement.release();
            }
        });
    }

    @Override
    public AddSWProfileData getProfile() {
        // Only the bws column is selected, so the returned object carries bws data while its other
        // fields stay at whatever AddSWProfileData's constructor sets.
        final String _sql = "SELECT bws FROM addSWProfileData ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against running this blocking read inside a coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfBwsData = CursorUtil.getColumnIndexOrThrow(_cursor, "bws");
            final AddSWProfileData _result;
            // With no ORDER BY, moveToFirst takes whichever row SQLite returns first, and an empty
            // table yields null rather than an empty object.
            if (_cursor.moveToFirst()) {
                _result = new AddSWProfileData();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfBwsData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfBwsData);
                }
                _result.setBwsData(SWBrowserDataTypeConverter.toBrowserData(_tmp));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData query, this statement is used once, so it goes back to the pool
            // right after the cursor closes.
            _statement.release();
        }
    }

    // Gives the LiveData query callback access to the database.
    static RoomDatabase getDatabase(SwProfileDaoImpl dao) {
        return dao.database;
    }

    /**
     * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static List<Class<?>> getEmptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Only builds the adapters and statements; Room asks each for its SQL through createQuery when
     * the statement is first needed.
     */
    public SwProfileDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfAddSWProfileData = new EntityInsertionAdapter<AddSWProfileData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `addSWProfileData` (`apiResponseStatus`,`id`,`swpn`,`ver`,`bws`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AddSWProfileData value) {
                // Slots 1 to 5 follow the column list above; a null getter value binds SQL NULL,
                // and Integer id and version are widened to long for bindLong.
                if (value.getApiResponseStatus() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getApiResponseStatus());
                }
                if (value.getProfileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getProfileId());
                }
                if (value.getSwPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSwPackageName());
                }
                if (value.getVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getVersion());
                }
                final String _tmp;
                // The converter may return null, which is stored as SQL NULL rather than as text.
                _tmp = SWBrowserDataTypeConverter.fromBrowserData(value.getBwsData());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        };
        this.__updateAdapterOfAddSWProfileData = new EntityDeletionOrUpdateAdapter<AddSWProfileData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement with an exception and
                // undo only its own changes, keeping earlier changes in the same transaction.
                return "UPDATE OR ABORT `addSWProfileData` SET `apiResponseStatus` = ?,`id` = ?,`swpn` = ?,`ver` = ?,`bws` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AddSWProfileData value) {
                if (value.getApiResponseStatus() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getApiResponseStatus());
                }
                if (value.getProfileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getProfileId());
                }
                if (value.getSwPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSwPackageName());
                }
                if (value.getVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getVersion());
                }
                final String _tmp;
                _tmp = SWBrowserDataTypeConverter.fromBrowserData(value.getBwsData());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                // Slot 6 rebinds the profile id for the WHERE clause; a null id binds NULL, and id
                // = NULL matches no row, so the update then changes nothing.
                if (value.getProfileId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getProfileId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this deletes every row of the table.
                final String _query = "DELETE FROM addSWProfileData ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder takes an id at execution time; an id with no row deletes
                // nothing.
                final String _query = "DELETE FROM addSWProfileData WHERE id = ?";
                return _query;
            }
        };
    }
}
