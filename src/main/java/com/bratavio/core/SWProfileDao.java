package com.bratavio.core;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.bratavio.platform.browser.Model.AddSWProfileData;

import java.util.List;

@Dao
public interface SWProfileDao {
    @Query("SELECT * FROM addSWProfileData")
    LiveData<List<AddSWProfileData>> getAllProfiles();

    @Query("SELECT bws FROM addSWProfileData ")
    AddSWProfileData getProfile();
}
