package com.bratavio.mdrs;

import java.util.ArrayList;

/** One item of the feature-status report: its type and the one value slot that type fills. */
public class NotificationReportItem {
    private final String reportType;
    private final Boolean status;
    private final Boolean appStatus;
    private final ArrayList<String> errorCodes;

    public NotificationReportItem(String reportType, Boolean status, Boolean appStatus, ArrayList<String> errorCodes) {
        this.reportType = reportType;
        this.status = status;
        this.appStatus = appStatus;
        this.errorCodes = errorCodes;
    }

    public String getReportType() {
        return reportType;
    }

    @Override
    public String toString() {
        return reportType + "(" + status + ", " + appStatus + ", " + errorCodes + ")";
    }
}
