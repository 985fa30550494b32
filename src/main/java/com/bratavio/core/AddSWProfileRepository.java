package com.bratavio.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.bratavio.platform.browser.Database.SWProfileDatabase;
import com.bratavio.platform.browser.Model.AddSWProfileData;

import java.util.List;

/**
 * Reads the stored secure-browser profiles ({@link AddSWProfileData}).
 */
public class AddSWProfileRepository {

    public static LiveData<List<AddSWProfileData>> getAddSWProfiles(Context context) {
        return SWProfileDatabase.getInstance(context).getSWProfileDao().getAllProfiles();
    }
}
