package com.bratavio.platform.analytics.telemetry.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for {@link TelemetryData} rows, written as Room's compiler writes it.
 */
public final class TelemetryDao_Impl implements TelemetryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TelemetryData> insertAdapter;
    private final SharedSQLiteStatement clearStatement;

    public TelemetryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TelemetryData>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `TelemetryData` (`id`,`componentName`,`status`,`errorCode`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TelemetryData data) {
                statement.bindLong(1, data.getId());
                bindString(statement, 2, data.getComponentName());
                if (data.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, data.getStatus() ? 1 : 0);
                }
                bindString(statement, 4, data.getErrorCode());
                bindString(statement, 5, data.getTime());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TelemetryData";
            }
        };
    }

    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(TelemetryData data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TelemetryData> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TelemetryData", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int componentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentName");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int errorCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorCode");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            List<TelemetryData> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TelemetryData data = new TelemetryData();
                data.setId(cursor.getInt(idIndex));
                data.setComponentName(cursor.isNull(componentNameIndex) ? null : cursor.getString(componentNameIndex));
                data.setStatus(cursor.isNull(statusIndex) ? null : cursor.getInt(statusIndex) != 0);
                data.setErrorCode(cursor.isNull(errorCodeIndex) ? null : cursor.getString(errorCodeIndex));
                data.setTime(cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex));
                result.add(data);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(statement);
        }
    }

    /** Type converters needed by this DAO: none. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
