/*
 * Pairs a ScanResultParcel with a uid. Getters read the package info, package name, session id,
 * requested permissions and an "ms" extra straight from the wrapped parcel on each call.
 */
package com.bratavio.core;

import android.content.pm.PackageInfo;

import java.util.List;

public final class PackageDetails {
    private final ScanResultParcel packageData;

    private final int uid;

    public final PackageInfo getPackageInfo() {
        return packageData.packageInfo;
    }
    public final String getSessionId() {
        return packageData.sessionId;
    }

    public final List<String> getRequestedPermissions() {
        return packageData.requestedPermissions;
    }
    public final String getMessage() {
        // Reads the extras entry under the key "ms" on every call rather than caching it.
        return packageData.extras.getString("ms");
    }

    public PackageDetails(ScanResultParcel obj, int uid) {
        packageData = obj;
        this.uid = uid;
    }

    public final int getUid() {
        return uid;
    }

    public final String getPackageName() {
        return packageData.packageName;
    }
}
