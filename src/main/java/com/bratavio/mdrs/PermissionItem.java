package com.bratavio.mdrs;

/**
 * One row of the console policy screens: a feature the policy turns on (its feature id, title and
 * summary) or a permission it needs (id 0, its name, summary and details).
 */
public class PermissionItem {
    private final int featureId;
    private final String permission;
    private final String summary;
    private final String detail;

    public PermissionItem(int featureId, String permission, String summary, String detail) {
        this.featureId = featureId;
        this.permission = permission;
        this.summary = summary;
        this.detail = detail;
    }

    public int getFeatureId() {
        return featureId;
    }

    public String getPermission() {
        return permission;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }
}
