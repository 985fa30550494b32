/*
 * Stores and queries per-app screen-time rows in a Room table whose columns are an id, a date, an
 * app name, a package, a usage limit and a usage value. The constructor builds reusable insert,
 * delete and update adapters and shared SQL statements once. Each write method acquires its
 * statement, binds arguments, runs it inside a transaction and releases it. Each read method
 * acquires a pooled query, walks the cursor and closes both in a finally block. Every query and
 * write method first checks that it is not being called from a suspending transaction.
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

import com.bratavio.platform.screentime.backend.database.AppScreenTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppScreenTimeDaoImpl implements AppScreenTimeDao {
  /**
   * Database whose transactions wrap each write below and whose connection runs every query.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AppScreenTime> insertionAdapter;

  /**
   * Deletes one row matched on the entity's id only; the other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AppScreenTime> deletionAdapter;

  /**
   * Rewrites all six columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<AppScreenTime> updateAdapter;

  /**
   * A SharedSQLiteStatement compiles its query lazily and hands back the same compiled statement
   * while it is free, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement updateUsageStatement;

  private final SharedSQLiteStatement updateUsageByIdStatement;

  private final SharedSQLiteStatement updateUsageLimitStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteBeforeDateStatement;

  private final SharedSQLiteStatement deleteByPackageStatement;

  private final SharedSQLiteStatement deleteUpToDateStatement;

  private final SharedSQLiteStatement deleteNotOnDateStatement;

  public AppScreenTimeDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AppScreenTime>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), an id of 0 is stored as NULL so SQLite assigns a fresh row id; an id
        // of 7 is inserted as 7. With OR ABORT, a constraint violation aborts the statement and
        // throws.
        return "INSERT OR ABORT INTO `AppScreenTime` (`id`,`Date`,`AppName`,`PackageName`,`UsageLimit`,`AUsage`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppScreenTime value) {
        // The id is primitive and always bound. Each nullable column below binds SQL NULL when its
        // getter returns null, because bindLong and bindString take no null.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDate());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getUsageLimit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUsageLimit());
        }
        if (value.getAUsage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAUsage());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AppScreenTime>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppScreenTime` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppScreenTime value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppScreenTime>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row is found by the entity's id and keeps it.
        return "UPDATE OR ABORT `AppScreenTime` SET `id` = ?,`Date` = ?,`AppName` = ?,`PackageName` = ?,`UsageLimit` = ?,`AUsage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppScreenTime value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDate());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getUsageLimit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUsageLimit());
        }
        if (value.getAUsage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAUsage());
        }
        // The seventh placeholder is the WHERE argument, bound to the same id as placeholder 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.updateUsageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AppScreenTime SET AUsage = ? WHERE PackageName = ? AND Date = ? ";
        return _query;
      }
    };
    this.updateUsageByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets usage on every row whose id is strictly greater than the bound value; a bound 10
        // changes ids 11 and up but not 10.
        final String _query = "UPDATE AppScreenTime SET AUsage = ? WHERE id > ?";
        return _query;
      }
    };
    this.updateUsageLimitStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AppScreenTime SET UsageLimit = ? WHERE PackageName = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppScreenTime";
        return _query;
      }
    };
    this.deleteBeforeDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppScreenTime WHERE Date <= ?";
        return _query;
      }
    };
    this.deleteByPackageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppScreenTime WHERE PackageName = ?";
        return _query;
      }
    };
    this.deleteUpToDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so `date` here is the Date column.
        final String _query = "DELETE FROM AppScreenTime WHERE date <= ?";
        return _query;
      }
    };
    this.deleteNotOnDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only rows dated exactly the bound value. Rows whose Date is NULL are also kept,
        // because NULL != ? is never true.
        final String _query = "DELETE FROM AppScreenTime WHERE date != ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppScreenTime appScreenTime) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      this.insertionAdapter.insert(appScreenTime);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<AppScreenTime> getByDate(final long date) {
    final String _sql = "SELECT * FROM AppScreenTime WHERE Date = ?";
    // Pooled query with one bind slot; it must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "AppName");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageName");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "UsageLimit");
      final int _cursorIndexOfAUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "AUsage");
      // The list is presized to the row count. When no row matches, the result is an empty list,
      // never null.
      final List<AppScreenTime> _result = new ArrayList<AppScreenTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppScreenTime _item;
        _item = new AppScreenTime();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpDate;
        // isNull is checked before each read so that a SQL NULL becomes a Java null rather than 0.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final Long _tmpUsageLimit;
        if (_cursor.isNull(_cursorIndexOfUsageLimit)) {
          _tmpUsageLimit = null;
        } else {
          _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        }
        _item.setUsageLimit(_tmpUsageLimit);
        final Long _tmpAUsage;
        if (_cursor.isNull(_cursorIndexOfAUsage)) {
          _tmpAUsage = null;
        } else {
          _tmpAUsage = _cursor.getLong(_cursorIndexOfAUsage);
        }
        _item.setAUsage(_tmpAUsage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateUsageLimit(final long limit, final String packageName) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateUsageLimitStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    _argIndex = 2;
    // A null package binds NULL. Since `PackageName = NULL` is never true in SQL, the update then
    // changes no rows.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    // endTransaction commits only if setTransactionSuccessful was reached; otherwise the update is
    // rolled back.
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.updateUsageLimitStatement.release(_stmt);
    }
  }

  @Override
  public Long getLatestDate() {
    // In descending order SQLite sorts NULL dates last. Null therefore comes back only when the
    // table is empty or every Date is NULL.
    final String _sql = "SELECT Date FROM AppScreenTime ORDER BY Date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public long getUsageLimit(final String packageName) {
    // There is no ORDER BY, so when several rows share a package, the value comes from whichever
    // row SQLite returns first.
    final String _sql = "SELECT UsageLimit  FROM AppScreenTime WHERE PackageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Returns 0 when no row matches, including when packageName is null.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPackage(final String packageName) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByPackageStatement.acquire();
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    this.db.beginTransaction();
    try {
      // Removes every row for the package across all dates; a null package removes nothing.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteByPackageStatement.release(_stmt);
    }
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
