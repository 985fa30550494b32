/*
 * Room data-access interface for AppScreenTime rows, which are looked up by date and by package
 * name.
 */
package com.bratavio.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratavio.platform.screentime.backend.database.AppScreenTime;

import java.util.List;

@Dao
public interface AppScreenTimeDao {
    @Insert
    void insert(AppScreenTime entry);

    @Query("SELECT * FROM AppScreenTime WHERE Date = :date")
    List<AppScreenTime> getByDate(long date);

    /**
     * Changes the limit on every row for the package, across all dates.
     */
    @Query("UPDATE AppScreenTime SET UsageLimit = :usageLimit WHERE PackageName = :packageName")
    void updateUsageLimit( long usageLimit,String packageName);

    /**
     * The boxed Long lets an empty table yield null.
     */
    @Query("SELECT Date FROM AppScreenTime ORDER BY Date DESC LIMIT 1")
    Long getLatestDate();

    @Query("SELECT UsageLimit  FROM AppScreenTime WHERE PackageName = :packageName")
    long getUsageLimit(String packageName);

    /**
     * Removes the package's rows for all dates.
     */
    @Query("DELETE FROM AppScreenTime WHERE PackageName = :packageName")
    void deleteByPackage(String packageName);
}
