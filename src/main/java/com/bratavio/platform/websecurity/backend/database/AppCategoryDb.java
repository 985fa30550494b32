package com.bratavio.platform.websecurity.backend.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails;

/**
 * Room database of the installed apps' categories (one table, AppCategoryDetails).
 */
@Database(entities = AppCategoryDetails.class, exportSchema = false, version = 1)
public abstract class AppCategoryDb extends RoomDatabase {
    public abstract AppCategoryDao appCategoryDao();
}
