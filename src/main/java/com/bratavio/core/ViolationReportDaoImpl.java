/*
 * Room data-access implementation for the violationReportData table, mapping ViolationReportData
 * objects to rows with columns nid, url, vdate, status and vcnt. The constructor builds insert,
 * delete and update adapters plus three shared prepared statements, all tied to one RoomDatabase.
 * Each write runs its statement inside an explicit transaction that commits only if no exception
 * escapes before setTransactionSuccessful. The read acquires a pooled query, maps at most one row,
 * and closes the cursor and releases the query in a finally block.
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

import com.bratavio.platform.browser.Model.ViolationReportData;

import java.util.Collections;
import java.util.List;

public final class ViolationReportDaoImpl implements ViolationReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViolationReportData> __insertionAdapterOfViolationReportData;

  private final EntityDeletionOrUpdateAdapter<ViolationReportData> __deletionAdapterOfViolationReportData;

  private final EntityDeletionOrUpdateAdapter<ViolationReportData> __updateAdapterOfViolationReportData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViolationReportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViolationReportData = new EntityInsertionAdapter<ViolationReportData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a report id of 0 into NULL before it reaches nid. INSERT OR IGNORE makes a
        // row that conflicts with an existing key or constraint be skipped silently, leaving the
        // stored row unchanged and throwing nothing.
        return "INSERT OR IGNORE INTO `violationReportData` (`nid`,`url`,`vdate`,`status`,`vcnt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViolationReportData entity) {
        // Placeholders 1 to 5 must follow the column order above. url and vdate get bindNull when
        // absent, while id, status and count are bound without a null check.
        statement.bindLong(1, entity.getReportId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getReportDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getReportDate());
        }
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getViolationCount());
      }
    };
    this.__deletionAdapterOfViolationReportData = new EntityDeletionOrUpdateAdapter<ViolationReportData>(__db) {
      @Override
      public String createQuery() {
        // Matches on nid alone, so every other field of the passed entity is ignored.
        return "DELETE FROM `violationReportData` WHERE `nid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViolationReportData entity) {
        statement.bindLong(1, entity.getReportId());
      }
    };
    this.__updateAdapterOfViolationReportData = new EntityDeletionOrUpdateAdapter<ViolationReportData>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, OR ABORT undoes this statement and raises an error. The sixth
        // placeholder repeats the id so the row is located by its nid, which the SET clause
        // rewrites with the same value.
        return "UPDATE OR ABORT `violationReportData` SET `nid` = ?,`url` = ?,`vdate` = ?,`status` = ?,`vcnt` = ? WHERE `nid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViolationReportData entity) {
        statement.bindLong(1, entity.getReportId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getReportDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getReportDate());
        }
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getViolationCount());
        statement.bindLong(6, entity.getReportId());
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violationReportData WHERE url = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets rows by url rather than by id, so every row sharing that url receives the new
        // status and count.
        final String _query = "UPDATE violationReportData SET status = ?, vcnt = ?  WHERE url =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violationReportData";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ViolationReportData reportData) {
    // Fails fast if a suspending transaction is open on this thread. If setTransactionSuccessful
    // is not reached, endTransaction in finally rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfViolationReportData.insert(reportData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ViolationReportData getByUrl(final String url) {
    final String _sql = "SELECT * FROM violationReportData WHERE url = ? ";
    // Reserves one argument slot in a pooled query object, which must be released after use, as
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and url = NULL never matches in SQL, so getByUrl(null) always returns
    // null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once and throw if a column is absent, so a renamed
      // column fails here instead of filling the wrong field.
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vdate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfViolationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vcnt");
      final ViolationReportData _result;
      // Only the first matching row is mapped and any further rows with the same url are ignored;
      // no match yields null.
      if (_cursor.moveToFirst()) {
        _result = new ViolationReportData();
        _result.setReportId(_cursor.getInt(_cursorIndexOfReportId));
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.setUrl(null);
        } else {
          _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        }
        final Long _tmpReportDate;
        // vdate is read into a nullable Long so that a NULL column stays null instead of becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfReportDate)) {
          _tmpReportDate = null;
        } else {
          _tmpReportDate = _cursor.getLong(_cursorIndexOfReportDate);
        }
        _result.setReportDate(_tmpReportDate);
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setViolationCount(_cursor.getInt(_cursorIndexOfViolationCount));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateStatus(final int status, final int violationCount, final String url) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired for this call and handed back in finally, after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, violationCount);
    _argIndex = 3;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: for example, 3 when three rows share the url and 0
      // when none match.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  public static List<Class<?>> emptyClasses() {
    // The returned list is immutable; adding to it throws UnsupportedOperationException.
    return Collections.emptyList();
  }
}
