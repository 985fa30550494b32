/*
 * Carries one app's name, package name, allowed time and used time. Gson serializes these fields
 * under keys that match the field names, and toString prints all four fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MpcAppData {
    @SerializedName("appName")
    private String appName;
    @SerializedName("allowedTime")
    private long allowedTime;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("usedTime")
    private long usedTime;

    public MpcAppData(String appName, String packageName, long allowedTime, long usedTime) {
        // These checks throw at construction if either name is null; the two long times are not
        // checked, so negative values are accepted.
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.appName = appName;
        this.packageName = packageName;
        this.allowedTime = allowedTime;
        this.usedTime = usedTime;
    }

    @Override
    public String toString() {
        return "MPCAppData(appName='" + appName + "', packageName='" + packageName + "', allowedTime=" + allowedTime + ", usedTime=" + usedTime + ")";
    }
}
