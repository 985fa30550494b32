package com.bratavio.platform.analytics.telemetry.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database of the telemetry records waiting to be sent (one table, TelemetryData).
 */
@Database(entities = TelemetryData.class, exportSchema = false, version = 1)
public abstract class TelemetryDb extends RoomDatabase {
    public abstract TelemetryDao telemetryDao();
}
