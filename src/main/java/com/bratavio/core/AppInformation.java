/*
 * Immutable value holder describing an app by icon, name, risk label, package name and permission
 * list, with value-based equality, hashing and a readable string form built from the fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class AppInformation
{
    /**
     * Only field the constructor accepts as null; equals and hashCode both treat a null icon as a
     * value of its own.
     */
    private final Drawable appIcon;
    private final String appName;
    private final String riskType;
    private final String packageName;
    private final List<PermissionInfo> permissions;
    
    /**
     * Each String and the list go through Intrinsics.checkNotNull, which throws on null, so only
     * appIcon may be absent; the list reference is stored exactly as passed.
     */
    public AppInformation(final Drawable appIcon, final String appName, final String riskType, final String packageName, final List<PermissionInfo> permissions) {
        Intrinsics.checkNotNull(appName, "appName");
        Intrinsics.checkNotNull(riskType, "riskType");
        Intrinsics.checkNotNull(packageName, "packageName");
        Intrinsics.checkNotNull(permissions, "permissions");
        this.appIcon = appIcon;
        this.appName = appName;
        this.riskType = riskType;
        this.packageName = packageName;
        this.permissions = permissions;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equal only when all five fields match; Intrinsics.areEqual also lets two null icons
        // compare equal.
        return this == o || (o instanceof AppInformation && Intrinsics.areEqual(this.appIcon, ((AppInformation)o).appIcon) && Intrinsics.areEqual(this.appName, ((AppInformation)o).appName) && Intrinsics.areEqual(this.riskType, ((AppInformation)o).riskType) && Intrinsics.areEqual(this.packageName, ((AppInformation)o).packageName) && Intrinsics.areEqual(this.permissions, ((AppInformation)o).permissions));
    }
    
    @Override
    public int hashCode() {
        final Drawable appIcon = this.appIcon;
        // A null icon contributes 0 and the 31-multiplier chain below still runs; e.g. with no
        // icon and every other hash 1, the result is (((0*31+1)*31+1)*31+1)*31+1 = 30784.
        int hashCode = 0;
        if (appIcon != null) {
            hashCode = appIcon.hashCode();
        }
        return (((hashCode * 31 + this.appName.hashCode()) * 31 + this.riskType.hashCode()) * 31 + this.packageName.hashCode()) * 31 + this.permissions.hashCode();
    }
    
    @Override
    public String toString() {
        final Drawable appIcon = this.appIcon;
        final String appName = this.appName;
        final List<PermissionInfo> permissions = this.permissions;
        final StringBuilder sb = new StringBuilder();
        sb.append("AppInformation(appIcon=");
        sb.append(appIcon);
        sb.append(", appName=");
        sb.append(appName);
        sb.append(", riskType=");
        sb.append(riskType);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", permissions=");
        sb.append(permissions);
        sb.append(')');
        return sb.toString();
    }
    
    public final String getPackageName() {
        return this.packageName;
    }
    
    public final Drawable getAppIcon() {
        return this.appIcon;
    }
    
    public final String getAppName() {
        return this.appName;
    }

    public final List<PermissionInfo> getPermissions() {
        return this.permissions;
    }
}
