package com.bratavio.platform.screentime.backend.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bratavio.core.AppScreenTimeDao;

/**
 * Room database of the screen time usage (one table, AppScreenTime).
 */
@Database(entities = AppScreenTime.class, exportSchema = false, version = 1)
public abstract class AppUsageDb extends RoomDatabase {
    public abstract AppScreenTimeDao appScreenTimeDao();
}
