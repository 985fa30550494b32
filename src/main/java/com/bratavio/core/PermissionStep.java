package com.bratavio.core;

/**
 * One step of the "how to enable" guide on the permission screen: an icon and its text.
 */
public final class PermissionStep {
    private final int iconResId;
    private final String name;

    public PermissionStep(int iconResId, String name) {
        this.iconResId = iconResId;
        this.name = name;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final String getName() {
        return this.name;
    }
}
