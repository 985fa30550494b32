package com.bratavio.core;

import java.util.List;

/**
 * One permission group on the permission list screen: the permission, its title and description,
 * whether the feature requires it, whether it is checked (granted), and its detail rows.
 */
public final class PermissionModel {
    private final String permission;
    private final String title;
    private final String description;
    private final boolean required;
    private boolean checked;
    private final List<PermissionDetailModel> details;

    public PermissionModel(String permission, String title, String description, boolean required, boolean checked, List<PermissionDetailModel> details) {
        this.permission = permission;
        this.title = title;
        this.description = description;
        this.required = required;
        this.checked = checked;
        this.details = details;
    }

    public final String getPermission() {
        return this.permission;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getRequired() {
        return this.required;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final List<PermissionDetailModel> getDetails() {
        return this.details;
    }
}
