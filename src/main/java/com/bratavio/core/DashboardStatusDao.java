/*
 * Declares the Room data-access methods for DashboardStatus rows: insert, read ordered by
 * priority, count by identifier and delete by identifier.
 */
package com.bratavio.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratavio.platform.mobile.data.DashboardStatus;

import java.util.List;

@Dao
public interface DashboardStatusDao {
    /**
     * Room's conflict value 1 is REPLACE, so inserting an existing key overwrites that row.
     */
    @Insert(onConflict = 1)
    void insert(DashboardStatus status);

    @Query("SELECT * FROM DashboardStatus ORDER BY priority ASC")
    List<DashboardStatus> getAll();

    @Query("SELECT COUNT(*) FROM DashboardStatus WHERE identifier = :id")
    int countByIdentifier(String id);

    @Query("DELETE FROM DashboardStatus WHERE identifier=:id")
    void deleteByIdentifier(String id);
}
