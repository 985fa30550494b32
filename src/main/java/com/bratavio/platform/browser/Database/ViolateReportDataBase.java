/*
 * Declares a version-1 Room database over the violation report entity and keeps one shared
 * instance of it for the process.
 */
package com.bratavio.platform.browser.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.bratavio.core.ViolationReportDao;
import com.bratavio.platform.browser.Model.ViolationReportData;

/**
 * Room.databaseBuilder instantiates ViolateReportDataBase_Impl, whose overrides of the methods
 * below are the ones used at run time.
 */
@Database(entities = ViolationReportData.class, exportSchema = false, version = 1)
public abstract class ViolateReportDataBase extends RoomDatabase {
    private static ViolateReportDataBase instance;

    public abstract ViolationReportDao getViolationReportDao();

    /**
     * Synchronized and lazy, so every caller gets one database. The application context keeps no
     * Activity alive, and allowMainThreadQueries lets DAO calls run on the UI thread.
     */
    public static synchronized ViolateReportDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ViolateReportDataBase.class, "violateReport-database").allowMainThreadQueries().build();
        }
        return instance;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    public void clearAllTables() {
    }
}
