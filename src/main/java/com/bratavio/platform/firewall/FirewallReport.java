package com.bratavio.platform.firewall;

import java.text.DateFormat;
import java.util.Date;

/**
 * A firewall event for the report: its code, event, report type (1 Internet access, 2 traffic
 * exceeded, 3 installation, 4 update), the app concerned and when it happened.
 */
public class FirewallReport {
	public static final String STATUS_INTERNET_ACCESS = "Internet Access Blocked";
	public static final String STATUS_TRAFFIC_EXCEEDED = "Traffic Limit Exceeded";
	public static final String STATUS_INSTALLATION = "New Application Installed";
	public static final String STATUS_UPDATE = "Application Updated";

	private final int reportCode;
	private final int event;
	private final String appVersion;
	private final long virusDbVersion;
	private final long timestamp;
	private final int reportType;
	private final String appName;
	private final int appId;
	private DateFormat options = DateFormat.getDateTimeInstance();

	public FirewallReport(int reportCode, int event, String appVersion, long virusDbVersion, long timestamp,
			int reportType, String appName, int appId) {
		this.reportCode = reportCode;
		this.event = event;
		this.appVersion = appVersion;
		this.virusDbVersion = virusDbVersion;
		this.timestamp = timestamp;
		this.reportType = reportType;
		this.appName = appName;
		this.appId = appId;
	}

	/** The format the time is shown in. */
	public void setOptions(DateFormat options) {
		this.options = options;
	}

	public String getTimestampText() {
		return options.format(new Date(timestamp));
	}

	public int getReportCode() {
		return reportCode;
	}

	public int getReportType() {
		return reportType;
	}

	public int getEvent() {
		return event;
	}

	public String getAppName() {
		return appName;
	}

	public int getAppId() {
		return appId;
	}
}
