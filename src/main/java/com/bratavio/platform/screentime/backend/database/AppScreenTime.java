package com.bratavio.platform.screentime.backend.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One app's screen time on one day: the day (start of day, millis), the app, its daily limit and
 * its usage, both in minutes.
 */
@Entity
public class AppScreenTime {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "Date")
    private Long date;
    @ColumnInfo(name = "AppName")
    private String appName;
    @ColumnInfo(name = "PackageName")
    private String packageName;
    @ColumnInfo(name = "UsageLimit")
    private Long usageLimit;
    @ColumnInfo(name = "AUsage")
    private Long aUsage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Long getUsageLimit() {
        return usageLimit;
    }

    public void setUsageLimit(Long usageLimit) {
        this.usageLimit = usageLimit;
    }

    public Long getAUsage() {
        return aUsage;
    }

    public void setAUsage(Long aUsage) {
        this.aUsage = aUsage;
    }
}
