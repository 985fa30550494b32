package com.bratavio.platform.youtubesupervision.backend.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bratavio.core.BlockedVideoDao;

/**
 * Room database of the YouTube supervision video lists (one table, BlockedVideoData).
 */
@Database(entities = BlockedVideoData.class, exportSchema = false, version = 1)
public abstract class BlockedVideoDataDb extends RoomDatabase {
    public abstract BlockedVideoDao blockedVideoDao();
}
