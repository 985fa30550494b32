package com.bratavio.core;

/**
 * One row of a settings list: an id, a title, an optional subtitle, and either a display value or
 * a switch state (the other stays null).
 */
public final class SettingItem {
    private final String id;
    private final String title;
    private final String subTitle;
    private String value;
    private Boolean checked;

    public SettingItem(String id, String title, String subTitle, String value, Boolean checked) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.value = value;
        this.checked = checked;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final Boolean getChecked() {
        return checked;
    }

    public final void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
