package com.bratavio.core;

/**
 * A package checked against parental control. AppCategoryController fills in whether it is blocked
 * and, for a category block, the category's name.
 */
public final class BlockedAppDetails {
    private String packageName;
    private String appName;
    private String categoryName;
    private boolean blocked;

    public BlockedAppDetails(String packageName, String appName, String categoryName, boolean blocked) {
        this.packageName = packageName;
        this.appName = appName;
        this.categoryName = categoryName;
        this.blocked = blocked;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
