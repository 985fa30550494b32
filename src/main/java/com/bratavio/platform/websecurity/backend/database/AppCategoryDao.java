package com.bratavio.platform.websecurity.backend.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails;

import java.util.List;

@Dao
public interface AppCategoryDao {
    /**
     * A package already stored gets its row replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppCategoryDetails details);

    @Query("DELETE FROM AppCategoryDetails WHERE packageName = :packageName")
    void deleteByPackage(String packageName);

    @Query("SELECT * FROM AppCategoryDetails")
    List<AppCategoryDetails> getAll();

    @Query("SELECT packageName FROM AppCategoryDetails WHERE categoryName = :category")
    List<String> getPackagesInCategory(String category);

    @Query("SELECT categoryName FROM AppCategoryDetails WHERE packageName = :packageName")
    String getCategoryOf(String packageName);

    @Query("SELECT categoryId FROM AppCategoryDetails WHERE packageName = :packageName")
    Integer getCategoryId(String packageName);

    @Query("SELECT DISTINCT categoryName FROM AppCategoryDetails")
    List<String> getAllCategoryNames();
}
