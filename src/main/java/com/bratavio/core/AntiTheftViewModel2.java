package com.bratavio.core;

/** One row of an anti-theft list (anti_theft_lock_item): a title and an optional subtitle. */
public class AntiTheftViewModel2 {
    private final String title;
    private final String subtitle;

    public AntiTheftViewModel2(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
