package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** Texts, styles and the delete menu item of the anti-theft detailed report. */
final class AntiTheftReportModel {
	/** The report type of anti-theft events: the anti-theft feature's number (ScrReports). */
	final int eventType = 2;
	final String title;
	final String menuLabel;
	final int menuIcon = R.drawable.threat_delete;
	final String statusKeyText;
	final String reasonKeyText;
	final int timestampStyle = R.style.ReportListTimestamp;
	final int labelStyle = R.style.ThreatDetailsHeader;
	final int statusValueStyle = R.style.ThreatDetails;
	final int reasonValueStyle = R.style.ThreatDetails;

	AntiTheftReportModel(Context context) {
		title = context.getString(R.string.title_antitheft_reports);
		menuLabel = context.getString(R.string.delete);
		statusKeyText = context.getString(R.string.lbl_report_status);
		reasonKeyText = context.getString(R.string.lbl_report_reason);
	}
}
