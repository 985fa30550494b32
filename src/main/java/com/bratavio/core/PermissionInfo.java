package com.bratavio.core;

/**
 * One permission category shown for an app in the Privacy Advisor: its icon, title, description
 * and whether the app holds it.
 */
public final class PermissionInfo {
    private final int iconRes;
    private final String title;
    private final String description;
    private final boolean enabled;

    public PermissionInfo(int iconRes, String title, String description, boolean enabled) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.enabled = enabled;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * The label PreferenceBinder2 fills from PrivacyAdvisorHelper.getPermissionLabel, the same text
     * as getDescription.
     */
    public final String getLabel() {
        return description;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "PermissionInfo(title=" + title + ", enabled=" + enabled + ')';
    }
}
