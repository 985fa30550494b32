/*
 * Carries extras, a version parcel, application and package info, package names, a permission
 * list, a session id, a pending check and a token across process boundaries as a tagged Parcel
 * object. writeToParcel writes each field under its own numeric tag, and CREATOR, a
 * ScanResultCreator, is the factory Android uses to rebuild instances.
 */
package com.bratavio.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ScanResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScanResultParcel> CREATOR = new ScanResultCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginObjectHeader is needed by finishObjectHeader to close the
        // object, so every field write must fall between those two calls.
        int n = ParcelWriter.beginObjectHeader(parcel);
        // Tag numbers identify fields in the written object: 1 to 7, then 9 to 11. Changing a tag
        // changes the format that readers see.
        ParcelWriter.writeBundle(parcel, 1, this.extras, false);
        // The parcelable flags i are passed through unchanged to each nested parcelable.
        ParcelWriter.writeParcelable(parcel, 2, this.validation, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.applicationInfo, i, false);
        ParcelWriter.writeString(parcel, 4, this.packageName, false);
        ParcelWriter.writeStringList(parcel, 5, this.requestedPermissions, false);
        ParcelWriter.writeParcelable(parcel, 6, this.packageInfo, i, false);
        ParcelWriter.writeString(parcel, 7, this.callingPackage, false);
        ParcelWriter.writeString(parcel, 9, this.sessionId, false);
        ParcelWriter.writeParcelable(parcel, 10, this.pendingCheck, i, false);
        ParcelWriter.writeString(parcel, 11, this.token, false);
        ParcelWriter.finishObjectHeader(parcel, n);
    }

    public final Bundle extras;
    public final SdkVersionParcel validation;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List<String> requestedPermissions;
    public final PackageInfo packageInfo;
    public final String callingPackage;
    public final String sessionId;
    /**
     * Unlike the fields above, pendingCheck and token are not final and can be replaced after
     * construction.
     */
    public AdConfig5 pendingCheck;
    public String token;

    /**
     * Arguments map by position, whatever their names: the seventh sets callingPackage, the ninth
     * sets pendingCheck and the tenth sets token.
     */
    public ScanResultParcel(Bundle adapterExtras, SdkVersionParcel adapterClass, ApplicationInfo serverConfig, String packageName, List<String> callback, PackageInfo partnerPackageInfo, String packageInfo, String sessionId, AdConfig5 callingPackage, String requestedPermissions) {
        this.extras = adapterExtras;
        this.validation = adapterClass;
        this.packageName = packageName;
        this.applicationInfo = serverConfig;
        this.requestedPermissions = callback;
        this.packageInfo = partnerPackageInfo;
        this.callingPackage = packageInfo;
        this.sessionId = sessionId;
        this.pendingCheck = callingPackage;
        this.token = requestedPermissions;
    }
}
