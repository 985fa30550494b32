package com.bratavio.platform.browser.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.core.SWProfileDao;
import com.bratavio.platform.browser.Model.AddSWProfileData;

/**
 * Room database of the secure-browser profiles (addSWProfileData). Its schema version must match
 * the Delegate version in SWProfileDatabase_Impl.
 */
@Database(entities = AddSWProfileData.class, exportSchema = false, version = 1)
public abstract class SWProfileDatabase extends RoomDatabase {
    private static SWProfileDatabase instance;

    public abstract SWProfileDao getSWProfileDao();

    public static synchronized SWProfileDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), SWProfileDatabase.class, "swProfile-database").allowMainThreadQueries().build();
        }
        return instance;
    }
}
