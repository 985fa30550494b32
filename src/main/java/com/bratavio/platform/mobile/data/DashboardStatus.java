package com.bratavio.platform.mobile.data;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One dashboard card, as stored in the DashboardStatus table. The identifier names the card and is
 * unique, so storing a card again replaces the earlier one.
 */
@Entity(tableName = "DashboardStatus", indices = {@Index(value = "identifier", unique = true)})
public class DashboardStatus {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String identifier;
    private Integer icon;
    private String title;
    private String description;
    private boolean isPremium;
    private String btnText;
    private Integer priority;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
