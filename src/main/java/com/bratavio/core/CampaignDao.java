/*
 * Declares Room queries for stored campaigns: insert, look up by template type, mark one as seen,
 * and prune old rows by date.
 */
package com.bratavio.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratavio.platform.offer.backend.database.CampaignData;

import java.util.List;

@Dao
public interface CampaignDao {
    /**
     * Conflict strategy 1 is Room's REPLACE, so inserting a campaign whose key already exists
     * overwrites that row.
     */
    @Insert(onConflict = 1)
    void insertCampaign(CampaignData campaignData);

    @Query("SELECT * FROM CampaignData WHERE templateType = :templateType")
    List<CampaignData> getCampaignsByTemplateType(String templateType);

    @Query("UPDATE CampaignData SET isSeen = :isSeen WHERE id = :id")
    int updateSeenStatus(boolean isSeen, String id);

    @Query("DELETE FROM CampaignData WHERE currentDate <= :date")
    void deleteExpiredCampaigns(long date);
}
