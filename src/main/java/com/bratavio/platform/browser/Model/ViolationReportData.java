package com.bratavio.platform.browser.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * This is the entity Model class responsible to maintain Violation related details.
 */
@Entity(tableName = "violationReportData")
public class ViolationReportData {

    /**
     * With autoGenerate, Room treats 0 in this int field as unset and assigns the next row id on
     * insert, so new reports keep the default 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "nid")
    private int reportId;

    /**
     * Boxed Long, so a report may have no date (null); the primitive status and count fields
     * instead read 0 until set.
     */
    @ColumnInfo(name = "vdate")
    private Long reportDate;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "vcnt")
    private int violationCount;

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setViolationCount(int violationCount) {
        this.violationCount = violationCount;
    }

    public void setReportDate(Long reportDate) {
        this.reportDate = reportDate;
    }

    public int getViolationCount() {
        return violationCount;
    }

    public int getReportId() {
        return reportId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getReportDate() {
        return reportDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
