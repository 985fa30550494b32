package com.bratavio.platform.offer.backend.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bratavio.core.CampaignDao;

/**
 * Room database "CampaignDataDb" with the CampaignData table; CampaignDataDbHolder builds it.
 */
@Database(entities = CampaignData.class, exportSchema = false, version = 1)
public abstract class CampaignDataDb extends RoomDatabase {

    public abstract CampaignDao campaignDao();
}
