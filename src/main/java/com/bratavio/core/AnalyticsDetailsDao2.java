/*
 * Room-backed access to the AnalyticsDetails table: insert or replace a row, delete all rows, test
 * whether a label exists, and read every row. Writes run inside an explicit transaction that
 * commits only if the statement finishes, while reads acquire a pooled query and release it in a
 * finally block. Every method first asserts it is not being called from inside a suspending Room
 * transaction.
 */
package com.bratavio.core;

import com.bratavio.platform.analytics.database.AnalyticsDetailsDao;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bratavio.platform.analytics.database.AnalyticsDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticsDetailsDao2 implements AnalyticsDetailsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AnalyticsDetails> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public AnalyticsDetailsDao2(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AnalyticsDetails>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; any other id
        // replaces the row with that id, e.g. id 0 inserts a new row while id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `AnalyticsDetails` (`id`,`EventCategory`,`EventLabel`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnalyticsDetails entity) {
        statement.bindLong(1, entity.getId());
        // Null strings are bound explicitly as SQL NULL instead of going through bindString.
        if (entity.getEventCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEventCategory());
        }
        if (entity.getEventLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEventLabel());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM AnalyticsDetails";
      }
    };
  }

  @Override
  public void insert(final AnalyticsDetails details) {
    database.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(details);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns to the pool even when the delete fails.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public boolean hasEvent(final String eventLabel) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM AnalyticsDetails WHERE eventLabel = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null label binds NULL, and eventLabel = NULL is never true in SQL, so hasEvent(null)
    // returns false.
    if (eventLabel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventLabel);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS always yields one row holding 0 or 1, so the cursor normally has a first row; the
      // else branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AnalyticsDetails> getAll() {
    final String _sql = "SELECT * FROM AnalyticsDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookups throw if a column is absent from the result, surfacing schema mismatches
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "EventCategory");
      final int _cursorIndexOfEventLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "EventLabel");
      // The list is pre-sized to the row count; an empty table returns an empty, mutable list.
      final List<AnalyticsDetails> _result = new ArrayList<AnalyticsDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticsDetails _item;
        _item = new AnalyticsDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEventCategory;
        if (_cursor.isNull(_cursorIndexOfEventCategory)) {
          _tmpEventCategory = null;
        } else {
          _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
        }
        _item.setEventCategory(_tmpEventCategory);
        final String _tmpEventLabel;
        if (_cursor.isNull(_cursorIndexOfEventLabel)) {
          _tmpEventLabel = null;
        } else {
          _tmpEventLabel = _cursor.getString(_cursorIndexOfEventLabel);
        }
        _item.setEventLabel(_tmpEventLabel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a shared immutable empty list, so callers must not add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
