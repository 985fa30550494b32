package com.bratavio.platform.mobile.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bratavio.core.DashboardStatusDao;
import com.bratavio.platform.mobile.data.DashboardStatus;

/**
 * Room database of the dashboard cards (one table, DashboardStatus).
 */
@Database(entities = DashboardStatus.class, exportSchema = false, version = 1)
public abstract class DashboardDatabase extends RoomDatabase {
    public abstract DashboardStatusDao dashboardStatusDao();
}
