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

    /**
     * appName and packageName must not be null. The two times are stored as given, with no range
     * check.
     */
    public MpcAppData(String str, String str2, long j, long j2) {
        Intrinsics.checkNotNullParameter(str, "appName");
        Intrinsics.checkNotNullParameter(str2, "packageName");
        this.appName = str;
        this.packageName = str2;
        this.allowedTime = j;
        this.usedTime = j2;
    }

    @Override
    public String toString() {
        String str = this.appName;
        String str2 = this.packageName;
        long j = this.allowedTime;
        long j2 = this.usedTime;
        // The label reads "MPCAppData", not the class name.
        return "MPCAppData(appName='" + str + "', packageName='" + str2 + "', allowedTime=" + j + ", usedTime=" + j2 + ")";
    }
}
