/*
 * Holds a timestamp and a list of MpcAppData entries, which Gson maps to and from the JSON keys
 * "timestamp" and "screenTimeReport".
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppScreenTimeSettings {
    @SerializedName("timestamp")
    private long                      timeStamp;
    @SerializedName("screenTimeReport")
    private ArrayList<MpcAppData>     appScreenTimeReport;

    @Override
    public String toString() {
        return "MPCAppDataSettings(timeStamp=" + this.timeStamp + ", appScreenTimeReport=" + this.appScreenTimeReport
            + ")";
    }

    public AppScreenTimeSettings(long timeStamp,
                                 ArrayList<MpcAppData> appScreenTimeReport) {
        // Passing a null list to this constructor throws at once, so an object built this way
        // always has a non-null report list.
        Intrinsics.checkNotNullParameter(appScreenTimeReport, "appScreenTimeReport");
        this.timeStamp = timeStamp;
        this.appScreenTimeReport = appScreenTimeReport;
    }
}
