package com.bratavio.platform.youtubesupervision.backend.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database of the last channel searches (one table, youtube_search_history).
 */
@Database(entities = YouTubeSearchHistory.class, exportSchema = false, version = 1)
public abstract class YouTubeSearchHistoryDatabase extends RoomDatabase {
    public abstract YouTubeSearchHistoryDao getDao();
}
