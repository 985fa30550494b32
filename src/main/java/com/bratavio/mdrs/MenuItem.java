package com.bratavio.mdrs;

/**
 * One row of the legacy drawer menu: an entry with a title and icon, or a section header (no icon).
 * The id tells the click listener which entry was chosen.
 */
public class MenuItem {
    private final int id;
    private final int titleId;
    private final int iconId;

    private MenuItem(int id, int titleId, int iconId) {
        this.id = id;
        this.titleId = titleId;
        this.iconId = iconId;
    }

    public static MenuItem create(int id, int titleId, int iconId) {
        return new MenuItem(id, titleId, iconId);
    }

    /** A section header. */
    public static MenuItem create(int id, int titleId) {
        return new MenuItem(id, titleId, 0);
    }

    public int getId() {
        return this.id;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public int getIconId() {
        return this.iconId;
    }

    public boolean isHeader() {
        return this.iconId == 0;
    }
}
