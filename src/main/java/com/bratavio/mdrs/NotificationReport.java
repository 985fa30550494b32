package com.bratavio.mdrs;

import java.util.ArrayList;

/** The feature-status report sent to the console (saveMobileNotifications): the device's token and its items. */
public class NotificationReport {
    private final String staticToken;
    private final ArrayList<NotificationReportItem> notificationReports;

    public NotificationReport(String staticToken, ArrayList<NotificationReportItem> notificationReports) {
        this.staticToken = staticToken;
        this.notificationReports = notificationReports;
    }

    @Override
    public String toString() {
        return "NotificationReport(staticToken=" + staticToken + ", notificationReports=" + notificationReports + ")";
    }
}
