package com.bratavio.platform.components.activities;

import android.app.Activity;

/** Base of the screens that show one report in detail; bindReport keeps the report the screen shows. */
public class DetailedReportBase extends Activity {
	protected Object shownReport;

	protected void bindReport(Object report) {
		shownReport = report;
	}
}
