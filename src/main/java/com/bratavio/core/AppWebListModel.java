/*
 * Holds the data for one row of an app or web list: an optional drawable or icon value, a required
 * title, a package name and four flags. Only the checked state can change after construction,
 * through setChecked. equals, hashCode and toString all use the same eight fields in the same
 * order, so two instances with equal fields compare equal and hash alike. isSystemApp has no
 * getter here, but it still counts for equality and hashing.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class AppWebListModel {
    private final Drawable image;
    private final Integer icon;
    private final String title;
    private boolean isCancelable;
    private Boolean isSystemApp;
    private boolean isCheckable;
    private boolean isChecked;
    private final String packageName;

    public AppWebListModel(Drawable image, Integer icon, String title, boolean isCancelable, Boolean isSystemApp, boolean isCheckable, boolean isChecked, String packageName) {
        // A null title makes this call throw before any field is set, so every instance has a
        // non-null title and hashCode can call title.hashCode() without a check.
        Intrinsics.checkNotNullParameter(title, "title");
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.isCancelable = isCancelable;
        this.isSystemApp = isSystemApp;
        this.isCheckable = isCheckable;
        this.isChecked = isChecked;
        this.packageName = packageName;
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isCancelable() {
        return this.isCancelable;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isCheckable() {
        return this.isCheckable;
    }

    /**
     * isChecked is part of hashCode and equals, so flipping it on an instance already held in a
     * HashSet or used as a HashMap key leaves it under its old hash and later lookups miss it.
     */
    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public int hashCode() {
        Drawable drawable = this.image;
        // Builds the hash with the usual multiply-by-31 chain: a null field adds 0 and a true flag
        // adds 1. Worked example: image, icon, isSystemApp and packageName are null, every flag is
        // false, and title is "A" (hash 65). The chain gives 2015, then 62465, 1936415, 60028865
        // and 1860894815, which is the result. Larger values wrap around in int arithmetic.
        int result = (drawable == null ? 0 : drawable.hashCode()) * 31;
        Integer iconValue = this.icon;
        int result2 = (((result + (iconValue == null ? 0 : iconValue.hashCode())) * 31) + this.title.hashCode()) * 31;
        int cancelable = this.isCancelable ? 1 : 0;
        int result3 = (result2 + cancelable) * 31;
        Boolean systemApp = this.isSystemApp;
        int result4 = (result3 + (systemApp == null ? 0 : systemApp.hashCode())) * 31;
        int checkable = this.isCheckable ? 1 : 0;
        int result5 = (result4 + checkable) * 31;
        int checked = this.isChecked ? 1 : 0;
        int result6 = (result5 + checked) * 31;
        String name = this.packageName;
        return result6 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppWebListModel)) {
            return false;
        }
        AppWebListModel appWebListModel = (AppWebListModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The flags are
        // compared directly.
        if (!Intrinsics.areEqual(this.image, appWebListModel.image) || !Intrinsics.areEqual(this.icon, appWebListModel.icon) || !Intrinsics.areEqual(this.title, appWebListModel.title) || this.isCancelable != appWebListModel.isCancelable || !Intrinsics.areEqual(this.isSystemApp, appWebListModel.isSystemApp) || this.isCheckable != appWebListModel.isCheckable || this.isChecked != appWebListModel.isChecked || !Intrinsics.areEqual(this.packageName, appWebListModel.packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        Drawable drawable = this.image;
        Integer iconValue = this.icon;
        String titleValue = this.title;
        boolean cancelable = this.isCancelable;
        Boolean systemApp = this.isSystemApp;
        boolean checkable = this.isCheckable;
        boolean checked = this.isChecked;
        String name = this.packageName;
        // Produces text such as "AppWebListModel(image=null, icon=null, title=A,
        // isCancelable=false, ...)", with the fields in declaration order.
        StringBuilder sb = new StringBuilder("AppWebListModel(image=");
        sb.append(drawable);
        sb.append(", icon=");
        sb.append(iconValue);
        sb.append(", title=");
        sb.append(titleValue);
        sb.append(", isCancelable=");
        sb.append(cancelable);
        sb.append(", isSystemApp=");
        sb.append(systemApp);
        sb.append(", isCheckable=");
        sb.append(checkable);
        sb.append(", isChecked=");
        sb.append(checked);
        sb.append(", packageName=");
        sb.append(name);
        sb.append(")");
        return sb.toString();
    }
}
