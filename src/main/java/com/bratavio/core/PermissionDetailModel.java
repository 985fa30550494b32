package com.bratavio.core;

import android.graphics.drawable.Drawable;

/**
 * One child row of a permission group on the permission list screen: an icon, its text, and
 * whether the row shows as enabled.
 */
public final class PermissionDetailModel {
    private final Drawable icon;
    private final String title;
    private boolean enabled;

    public PermissionDetailModel(Drawable icon, String title, boolean enabled) {
        this.icon = icon;
        this.title = title;
        this.enabled = enabled;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
