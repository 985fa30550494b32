package com.bratavio.core;

/**
 * One entry of the parental control lists (blocked categories, URLs, apps; whitelists): its key,
 * icon, title and subtitle.
 */
public final class ParentalControlListItem {
    private final String key;
    private final int icon;
    private final String title;
    private final String subtitle;

    public ParentalControlListItem(String key, int icon, String title, String subtitle) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }
}
