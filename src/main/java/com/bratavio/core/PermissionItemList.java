package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions of one request, handed to PermissionActivity as the "PermissionsRequested" extra.
 */
public final class PermissionItemList implements Parcelable {
    private final List<PermissionItem> permissions;

    public PermissionItemList(List<PermissionItem> permissions) {
        this.permissions = permissions;
    }

    protected PermissionItemList(Parcel in) {
        this.permissions = in.createTypedArrayList(PermissionItem.CREATOR);
    }

    public final List<PermissionItem> getPermissions() {
        return this.permissions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.permissions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PermissionItemList> CREATOR = new Parcelable.Creator<PermissionItemList>() {
        @Override
        public PermissionItemList createFromParcel(Parcel in) {
            return new PermissionItemList(in);
        }

        @Override
        public PermissionItemList[] newArray(int size) {
            return new PermissionItemList[size];
        }
    };
}
