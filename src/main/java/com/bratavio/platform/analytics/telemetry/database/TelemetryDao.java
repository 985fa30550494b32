package com.bratavio.platform.analytics.telemetry.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TelemetryDao {
    @Insert
    void insert(TelemetryData data);

    @Query("SELECT * FROM TelemetryData")
    List<TelemetryData> getAll();

    @Query("DELETE FROM TelemetryData")
    void clear();
}
