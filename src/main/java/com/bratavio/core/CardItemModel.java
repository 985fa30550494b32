package com.bratavio.core;

/**
 * One row of the global settings list: its icon and its title. The title is also the row's id,
 * the name the list reports when the row is tapped.
 */
public final class CardItemModel {
    private final int iconRes;
    private final String title;

    public CardItemModel(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return title;
    }
}
