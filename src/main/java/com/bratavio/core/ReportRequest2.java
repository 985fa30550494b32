/*
 * Gson payload that pairs a request token with a list of report entries. The Kotlin checks in the
 * constructor throw if either argument is null, and the list is stored as given.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReportRequest2 {
    @SerializedName("requestToken")
    private final String requestToken;
    @SerializedName("reports")
    private final ArrayList<YoutubeReport> reports;


    public ReportRequest2(String staticToken, ArrayList<YoutubeReport> youtubeReport) {

        Intrinsics.checkNotNullParameter(staticToken, "staticToken");
        Intrinsics.checkNotNullParameter(youtubeReport, "youtubeReport");

        this.requestToken = staticToken;
        this.reports = youtubeReport;
    }


}
