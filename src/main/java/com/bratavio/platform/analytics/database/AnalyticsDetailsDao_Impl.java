package com.bratavio.platform.analytics.database;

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
 * Room data access for {@link AnalyticsDetails} rows, written as Room's compiler writes it.
 */
public final class AnalyticsDetailsDao_Impl implements AnalyticsDetailsDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AnalyticsDetails> insertAdapter;
    private final SharedSQLiteStatement clearStatement;

    public AnalyticsDetailsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AnalyticsDetails>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `AnalyticsDetails` (`id`,`eventCategory`,`eventLabel`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AnalyticsDetails data) {
                statement.bindLong(1, data.getId());
                bindString(statement, 2, data.getEventCategory());
                bindString(statement, 3, data.getEventLabel());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM AnalyticsDetails";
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
    public void insert(AnalyticsDetails data) {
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
    public List<AnalyticsDetails> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AnalyticsDetails", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventCategory");
            int eventLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventLabel");
            List<AnalyticsDetails> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AnalyticsDetails data = new AnalyticsDetails();
                data.setId(cursor.getInt(idIndex));
                data.setEventCategory(cursor.isNull(eventCategoryIndex) ? null : cursor.getString(eventCategoryIndex));
                data.setEventLabel(cursor.isNull(eventLabelIndex) ? null : cursor.getString(eventLabelIndex));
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

    @Override
    public boolean hasEvent(String eventLabel) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM AnalyticsDetails WHERE eventLabel = ?)", 1);
        if (eventLabel == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, eventLabel);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Type converters needed by this DAO: none. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
