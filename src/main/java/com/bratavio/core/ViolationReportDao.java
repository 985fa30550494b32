/*
 * Room data-access interface that reads, inserts and updates violation report rows keyed by url.
 */
package com.bratavio.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratavio.platform.browser.Model.ViolationReportData;

@Dao
public interface ViolationReportDao {
    @Query("SELECT * FROM violationReportData WHERE url = :url ")
    ViolationReportData getByUrl(String url);

    @Insert(onConflict = 5)
    void insert(ViolationReportData modelvoilatedURL);

    /**
     * Sets status and vcnt on the rows whose url matches and returns the number of rows changed.
     */
    @Query("UPDATE violationReportData SET status = :status, vcnt = :count  WHERE url =:violatedURL")
    int updateStatus(int status, int count, String violatedURL);
}
