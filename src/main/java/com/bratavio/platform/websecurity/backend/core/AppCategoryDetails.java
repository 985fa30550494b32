package com.bratavio.platform.websecurity.backend.core;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Stored category of one installed app (one row per package).
 */
@Entity(tableName = "AppCategoryDetails")
public class AppCategoryDetails {
    @PrimaryKey
    @NonNull
    private String packageName = "";
    private String appName;
    private String categoryName;
    private int categoryId;
    private boolean isSystemApp;

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.isSystemApp = systemApp;
    }
}
