package com.bratavio.platform.mobile.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one dashboard database of the process, built on the application context.
 */
public final class DashboardDatabaseHelper {
    private static volatile DashboardDatabaseHelper instance;
    private final DashboardDatabase appDatabase;

    private DashboardDatabaseHelper(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), DashboardDatabase.class,
                "dashboard-status-database").allowMainThreadQueries().build();
    }

    public static DashboardDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DashboardDatabaseHelper.class) {
                if (instance == null) {
                    instance = new DashboardDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public DashboardDatabase getAppDatabase() {
        return appDatabase;
    }
}
