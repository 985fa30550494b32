package com.bratavio.platform.analytics.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One analytics event waiting in AnalyticsDb to be reported: its category and label.
 */
@Entity
public class AnalyticsDetails {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "EventCategory")
    private String eventCategory;
    @ColumnInfo(name = "EventLabel")
    private String eventLabel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }
}
