package com.bratavio.platform.browser.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.core.BrowserPolicyDao;
import com.bratavio.platform.browser.Model.BrowserPolicyData;

/**
 * Room database of the browser policies (browserPolicyData). Its schema version must match the
 * Delegate version in BrowserPolicySettingDatabase_Impl.
 */
@Database(entities = BrowserPolicyData.class, exportSchema = false, version = 1)
public abstract class BrowserPolicySettingDatabase extends RoomDatabase {
    private static BrowserPolicySettingDatabase instance;

    public abstract BrowserPolicyDao browserPolicyDao();

    public static synchronized BrowserPolicySettingDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), BrowserPolicySettingDatabase.class, "browserPolicy-database").allowMainThreadQueries().build();
        }
        return instance;
    }
}
