package com.bratavio.platform.websecurity.backend.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One website's usage: the day (millis), the site, its visits, whether it is blocked, its usage,
 * extras and its web category.
 */
@Entity
public class WebUsage {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "Date")
    private Long date;
    @ColumnInfo(name = "NumberOfVisits")
    private Integer numberOfVisits;
    @ColumnInfo(name = "WebsiteName")
    private String websiteName;
    @ColumnInfo(name = "IsBlock")
    private Boolean isBlock;
    @ColumnInfo(name = "WUsage")
    private Long wUsage;
    @ColumnInfo(name = "Extras")
    private String extras;
    @ColumnInfo(name = "Category")
    private String category;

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

    public Integer getNumberOfVisits() {
        return numberOfVisits;
    }

    public void setNumberOfVisits(Integer numberOfVisits) {
        this.numberOfVisits = numberOfVisits;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public Boolean getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(Boolean isBlock) {
        this.isBlock = isBlock;
    }

    public Long getWUsage() {
        return wUsage;
    }

    public void setWUsage(Long wUsage) {
        this.wUsage = wUsage;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
