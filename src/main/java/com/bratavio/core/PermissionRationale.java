/*
 * Holds the text and images for a screen that explains why a feature needs a permission, plus a
 * step list and an int of flags. The main constructor runs a Kotlin null check on seven arguments,
 * which throws before any field is set if one of them is null. The step list and the secondary
 * image skip that check, so their getters may return null. The second constructor takes a bitmask
 * of which optional arguments to default and then delegates to the main one.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class PermissionRationale {
    private final Drawable image;
    private final String permissionDescription;
    private final String permissionName;
    private final String subtitle;
    private final int flags;
    private List<PermissionStep> items;
    private final String title;
    private final Drawable secondaryImage;
    private final String featureName;
    private final String permissionNeed;

    /**
     * Arguments are stored as given, so the caller keeps any reference it passed, including the
     * list.
     */
    public PermissionRationale(String requestingFeatureName, String screenTitle, String screenSubtitle, Drawable permissionImage, String permissionNameOrCommonString, String permissionDescriptionOrNameForMPermission, String permissionNeed, List<PermissionStep> list, Drawable secondaryImage, int flags) {
        Intrinsics.checkNotNullParameter(requestingFeatureName, "requestingFeatureName");
        Intrinsics.checkNotNullParameter(screenTitle, "screenTitle");
        Intrinsics.checkNotNullParameter(screenSubtitle, "screenSubtitle");
        Intrinsics.checkNotNullParameter(permissionImage, "permissionImage");
        Intrinsics.checkNotNullParameter(permissionNameOrCommonString, "permissionNameOrCommonString");
        Intrinsics.checkNotNullParameter(permissionDescriptionOrNameForMPermission, "permissionDescriptionOrNameForMPermission");
        Intrinsics.checkNotNullParameter(permissionNeed, "permissionNeed");
        this.featureName = requestingFeatureName;
        this.title = screenTitle;
        this.subtitle = screenSubtitle;
        this.image = permissionImage;
        this.permissionName = permissionNameOrCommonString;
        this.permissionDescription = permissionDescriptionOrNameForMPermission;
        this.permissionNeed = permissionNeed;
        this.items = list;
        this.secondaryImage = secondaryImage;
        this.flags = flags;
    }

    /**
     * Bit 128 of i2 replaces list with null and bit 256 replaces drawable2 with null; for example
     * i2 = 384 nulls both. Other bits have no effect here, and i is always passed through
     * unchanged as the flags.
     */
    public PermissionRationale(String str, String str2, String str3, Drawable drawable, String str4, String str5, String str6, List list, Drawable drawable2, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, str3, drawable, str4, str5, str6, (i2 & 128) != 0 ? null : list, (i2 & 256) != 0 ? null : drawable2, i);
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final String getPermissionDescription() {
        return this.permissionDescription;
    }

    public final String getPermissionName() {
        return this.permissionName;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final List<PermissionStep> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Drawable getSecondaryImage() {
        return this.secondaryImage;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final String getPermissionNeed() {
        return this.permissionNeed;
    }
}
