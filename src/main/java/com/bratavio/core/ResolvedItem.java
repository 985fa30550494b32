package com.bratavio.core;

/**
 * One row of the full-scan result list: what was scanned (name) with its status icon and the
 * info icon that opens its explanation.
 */
public final class ResolvedItem {
    private final int icon;
    private final String name;
    private final int infoIcon;

    public ResolvedItem(int icon, String name, int infoIcon) {
        this.icon = icon;
        this.name = name;
        this.infoIcon = infoIcon;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getInfoIcon() {
        return infoIcon;
    }
}
