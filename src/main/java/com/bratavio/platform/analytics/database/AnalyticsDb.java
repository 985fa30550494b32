package com.bratavio.platform.analytics.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database of the analytics events waiting to be reported (one table, AnalyticsDetails).
 */
@Database(entities = AnalyticsDetails.class, exportSchema = false, version = 1)
public abstract class AnalyticsDb extends RoomDatabase {
    public abstract AnalyticsDetailsDao analyticsDetailsDao();
}
