/*
 * Gson request body that carries a request token and a list of screen-time reports under the JSON
 * names requestToken and reports.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReportRequest {
    @SerializedName("requestToken")
    private final String requestToken;
    @SerializedName("reports")
    private final ArrayList<AppScreenTimeSettings> reports;

    public ReportRequest(String requestToken, ArrayList<AppScreenTimeSettings> reports) {
        // Throws on a null token, and the error names the parameter "staticToken". Reports may be
        // null, and Gson omits null fields by default.
        Intrinsics.checkNotNullParameter(requestToken, "staticToken");
        this.requestToken = requestToken;
        this.reports = reports;
    }
}
