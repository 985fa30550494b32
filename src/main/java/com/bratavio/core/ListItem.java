package com.bratavio.core;

/** One row of the feedback suggestion list: its title and whether it is the chosen one. */
public class ListItem {
    private final String title;
    private final boolean checked;

    public ListItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }
}
