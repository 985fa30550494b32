/*
 * Holds one app's icon, display name, package name and an on/off flag, with value equality over
 * all four. The flag is the only mutable field and is part of both equals and hashCode, so
 * changing it through setSafePeEnabled changes the item's hash. An item kept in a hashed set or
 * used as a map key should therefore not be toggled while it is stored there.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class AppListItem {
    private final Drawable image;

    private final String appDisplayName;

    private final String appPackageName;

    private boolean safePeEnabled;

    /**
     * The icon, display name and package name must not be null, and the Kotlin intrinsic checks
     * throw on null before any field is set.
     */
    public AppListItem(Drawable image, String appDisplayName, String appPackageName, boolean safePeEnabled) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(appDisplayName, "appDisplayName");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        this.image = image;
        this.appDisplayName = appDisplayName;
        this.appPackageName = appPackageName;
        this.safePeEnabled = safePeEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppListItem)) {
            return false;
        } else {
            AppListItem item = (AppListItem) other;
            // Fields are compared in declaration order and the method returns at the first
            // mismatch, so the flag is compared only when the other three match.
            if (!Intrinsics.areEqual(this.image, item.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appDisplayName, item.appDisplayName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appPackageName, item.appPackageName)) {
                return false;
            } else {
                return this.safePeEnabled == item.safePeEnabled;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = this.image.hashCode();
        // Uses the usual multiply-by-31 fold over the three object fields, then adds the flag as 1
        // or 0 as the last term. For example, with hashes i, d and p and the flag on, the result
        // is ((i*31+d)*31+p)*31+1.
        int result = ((hash * 31 + this.appDisplayName.hashCode()) * 31 + this.appPackageName.hashCode()) * 31;
        hash = this.safePeEnabled ? 1 : 0;
        return result + hash;
    }

    public final void setSafePeEnabled(boolean enabled) {
        this.safePeEnabled = enabled;
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final String getAppDisplayName() {
        return this.appDisplayName;
    }

    public final String getAppPackageName() {
        return this.appPackageName;
    }

    public final boolean isSafePeEnabled() {
        return this.safePeEnabled;
    }

    @Override
    public String toString() {
        Drawable image = this.image;
        String displayName = this.appDisplayName;
        String packageName = this.appPackageName;
        boolean enabled = this.safePeEnabled;
        // The output's label text does not match the class name or the flag's field name, so match
        // it exactly if anything parses these strings.
        return "SafePeAppListModel(image=" + image + ", appDisplayName=" + displayName + ", appPackageName=" + packageName + ", SafePeEnabled=" + enabled + ")";
    }
}
