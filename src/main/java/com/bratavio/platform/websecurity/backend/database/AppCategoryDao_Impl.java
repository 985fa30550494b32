package com.bratavio.platform.websecurity.backend.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for {@link AppCategoryDetails} rows, written as Room's compiler writes it.
 */
public final class AppCategoryDao_Impl implements AppCategoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AppCategoryDetails> insertAdapter;
    private final SharedSQLiteStatement deleteByPackageStatement;

    public AppCategoryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AppCategoryDetails>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppCategoryDetails` (`packageName`,`appName`,`categoryName`,`categoryId`,`isSystemApp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppCategoryDetails details) {
                statement.bindString(1, details.getPackageName());
                if (details.getAppName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, details.getAppName());
                }
                if (details.getCategoryName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, details.getCategoryName());
                }
                statement.bindLong(4, details.getCategoryId());
                statement.bindLong(5, details.isSystemApp() ? 1 : 0);
            }
        };
        this.deleteByPackageStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM AppCategoryDetails WHERE packageName = ?";
            }
        };
    }

    @Override
    public void insert(AppCategoryDetails details) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(details);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByPackage(String packageName) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByPackageStatement.acquire();
        if (packageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packageName);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByPackageStatement.release(statement);
        }
    }

    @Override
    public List<AppCategoryDetails> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AppCategoryDetails", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int isSystemAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSystemApp");
            List<AppCategoryDetails> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AppCategoryDetails details = new AppCategoryDetails();
                details.setPackageName(cursor.getString(packageNameIndex));
                details.setAppName(cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex));
                details.setCategoryName(cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex));
                details.setCategoryId(cursor.getInt(categoryIdIndex));
                details.setSystemApp(cursor.getInt(isSystemAppIndex) != 0);
                result.add(details);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private List<String> queryStrings(String sql, String argument) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argument == null ? 0 : 1);
        if (argument != null) {
            query.bindString(1, argument);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getPackagesInCategory(String category) {
        if (category == null) {
            return new ArrayList<>();
        }
        return queryStrings("SELECT packageName FROM AppCategoryDetails WHERE categoryName = ?", category);
    }

    @Override
    public String getCategoryOf(String packageName) {
        if (packageName == null) {
            return null;
        }
        List<String> result = queryStrings("SELECT categoryName FROM AppCategoryDetails WHERE packageName = ?", packageName);
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public Integer getCategoryId(String packageName) {
        if (packageName == null) {
            return null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT categoryId FROM AppCategoryDetails WHERE packageName = ?", 1);
        query.bindString(1, packageName);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0);
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getAllCategoryNames() {
        return queryStrings("SELECT DISTINCT categoryName FROM AppCategoryDetails", null);
    }

    /** Type converters needed by this DAO: none. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
