package com.bratavio.platform.analytics.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AnalyticsDetailsDao {
    @Insert
    void insert(AnalyticsDetails details);

    @Query("SELECT * FROM AnalyticsDetails")
    List<AnalyticsDetails> getAll();

    @Query("DELETE FROM AnalyticsDetails")
    void clear();

    /** Whether an event with this label is stored. */
    @Query("SELECT EXISTS(SELECT 1 FROM AnalyticsDetails WHERE eventLabel = :eventLabel)")
    boolean hasEvent(String eventLabel);
}
