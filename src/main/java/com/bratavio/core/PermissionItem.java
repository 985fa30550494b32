package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One permission a feature asks for: its key (a platform permission or an app-defined key such as
 * "ACCESSIBILITY_SERVICE") and whether the feature requires it. Required is the default.
 */
public final class PermissionItem implements Parcelable {
    private final String permission;
    private final boolean required;

    public PermissionItem(String permission, boolean required) {
        this.permission = permission;
        this.required = required;
    }

    /**
     * Bit 2 of mask takes the default for required (true); the marker is ignored.
     */
    public PermissionItem(String permission, boolean required, int mask, DefaultConstructorMarker marker) {
        this(permission, (mask & 2) != 0 ? true : required);
    }

    protected PermissionItem(Parcel in) {
        this.permission = in.readString();
        this.required = in.readInt() != 0;
    }

    public final String getPermission() {
        return this.permission;
    }

    public final boolean getRequired() {
        return this.required;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.permission);
        dest.writeInt(this.required ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PermissionItem> CREATOR = new Parcelable.Creator<PermissionItem>() {
        @Override
        public PermissionItem createFromParcel(Parcel in) {
            return new PermissionItem(in);
        }

        @Override
        public PermissionItem[] newArray(int size) {
            return new PermissionItem[size];
        }
    };
}
