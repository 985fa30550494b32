package com.bratavio.core;

import java.util.ArrayList;

public final class ReportRequest2 {
    @ys3("requestToken")
    private final String requestToken;
    @ys3("reports")
    private final ArrayList<YoutubeReport> reports;


    /**
     * The list is stored as given, not copied, so later changes by the caller show up in this
     * request.
     */
    public ReportRequest2(String staticToken, ArrayList<YoutubeReport> youtubeReport) {

        sm1.ijiijjliiiliijiil(staticToken, "staticToken");
        sm1.ijiijjliiiliijiil(youtubeReport, "youtubeReport");

        this.requestToken = staticToken;
        this.reports = youtubeReport;
    }


}
