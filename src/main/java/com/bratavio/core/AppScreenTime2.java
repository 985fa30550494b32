/*
 * Holds one app's screen-time record as a name, a package and a time count, with each field tied
 * to a JSON key by JsonField and a readable toString.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
public final class AppScreenTime2 {
    @JsonField("appName")
    private String appName;
    @JsonField("packageName")
    private String packageName;
    @JsonField("time")
    private int totalTime;

    /**
     * Name and package are checked before assignment, so a null for either throws and no object is
     * made; totalTime has no range check, so zero or negative values are stored as given.
     */
    public AppScreenTime2(String appName , String packageName, int totalTime) {
        Intrinsics.checkNotNull(appName, "appName");
        Intrinsics.checkNotNull(packageName, "packageName");
        this.appName = appName;
        this.packageName = packageName;
        this.totalTime = totalTime;
    }
    @Override
    public String toString() {
        return "AppScreenTime{appName='" + this.appName + "', packageName='" + this.packageName + "', totalTime=" + this.totalTime + "}";
    }


}
