package com.bratavio.platform.components.activities;

/** The rows of the reports menu (ScrReports): each opens one feature's report screen. */
enum ReportType {
	BLOCKED_SMS_REPORTS,
	BLOCKED_CALL_REPORTS,
	ANTIHTEFT_REPORTS,
	SCAN_REPORTS,
	VIRUS_PROTECTION_REPORTS,
	WEB_SECURITY_REPORTS,
	UPDATE_REPORTS,
	FIREWALL_REPORTS
}
