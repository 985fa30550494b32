package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReportRequest {
    @JsonName("requestToken")
    private final String requestToken;
    @JsonName("reports")
    private final ArrayList<AppScreenTimeSettings> reports;

    /**
     * Only requestToken goes through the check. reports is stored as given, null included.
     */
    public ReportRequest(String requestToken, ArrayList<AppScreenTimeSettings> reports) {
        Intrinsics.ijiijjliiiliijiil(requestToken, "staticToken");
        this.requestToken = requestToken;
        this.reports = reports;
    }
}
