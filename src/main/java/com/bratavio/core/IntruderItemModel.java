package com.bratavio.core;

/**
 * One feature card: an id, an icon resource, a title, a description and whether the card's icon
 * is shown.
 */
public final class IntruderItemModel {
    private final String id;
    private final int icon;
    private final String title;
    private final String description;
    private final boolean visible;

    public IntruderItemModel(String id, int icon, String title, String description, boolean visible) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.visible = visible;
    }

    public final String getId() {
        return id;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isVisible() {
        return visible;
    }
}
