/*
 * Describes one app entry for a list: its icon, label, package name, whether it is a system app,
 * and a mutable locked flag. The constructors reject a null icon, name or package. equals,
 * hashCode and toString cover all five fields, so a call to setLocked also changes equality and
 * the hash of an existing model.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class AppListModel {

    private final Drawable icon;
    private final String appName;
    private final String packageName;
    private final boolean systemApp;
    private boolean locked;

    public AppListModel(Drawable image, String appDisplayName, String appPackageName, boolean isSystemApp, boolean bIsLocked) {
        // Each check fails at once on null and reports the parameter name given here.
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(appDisplayName, "appDisplayName");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        this.icon = image;
        this.appName = appDisplayName;
        this.packageName = appPackageName;
        this.systemApp = isSystemApp;
        this.locked = bIsLocked;
    }

    // Default-argument constructor: bit 8 defaults isSystemApp, bit 16 defaults locked.
    public AppListModel(Drawable image, String appDisplayName, String appPackageName, boolean isSystemApp, boolean bIsLocked, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: defaultsMask 24 (8 plus 16) forces both booleans to false whatever was passed;
        // mask 8 forces only isSystemApp to false and keeps bIsLocked as passed. No other mask
        // bits are read.
        this(image, appDisplayName, appPackageName, (defaultsMask & 8) != 0 ? false : isSystemApp, (defaultsMask & 16) != 0 ? false : bIsLocked);
    }

    public final boolean isSystemApp() {
        return systemApp;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, counting each boolean as
        // 1 or 0; with both flags true, each of the last two steps adds 1.
        int hashCode = (((((icon.hashCode() * 31) + appName.hashCode()) * 31) + packageName.hashCode()) * 31)
                + (systemApp ? 1 : 0);
        return (hashCode * 31) + (locked ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppListModel)) {
            return false;
        }
        AppListModel appListModel = (AppListModel) obj;
        // Intrinsics.areEqual is a null-safe equals; all five fields must match, in the same order
        // that hashCode combines them.
        return Intrinsics.areEqual(icon, appListModel.icon) && Intrinsics.areEqual(appName, appListModel.appName) && Intrinsics.areEqual(packageName, appListModel.packageName) && systemApp == appListModel.systemApp && locked == appListModel.locked;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final boolean isLocked() {
        return locked;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels use the constructor parameter names rather than the field names, so appName
        // prints as appDisplayName.
        sb.append("AppListModel(image=");
        sb.append(icon);
        sb.append(", appDisplayName=");
        sb.append(appName);
        sb.append(", appPackageName=");
        sb.append(packageName);
        sb.append(", isSystemApp=");
        sb.append(systemApp);
        sb.append(", locked=");
        sb.append(locked);
        sb.append(')');
        return sb.toString();
    }
}
