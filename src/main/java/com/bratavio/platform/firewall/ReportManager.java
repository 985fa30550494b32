package com.bratavio.platform.firewall;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;

/** The firewall reports, kept by report code in the "firewall_reports" preferences. */
public final class ReportManager {
	private static ReportManager instance;
	private final SharedPreferences reports;

	private ReportManager(Context context) {
		reports = context.getSharedPreferences("firewall_reports", Context.MODE_PRIVATE);
	}

	public static synchronized ReportManager getInstance() {
		if (instance == null) {
			instance = new ReportManager(AppController.getAppContext());
		}
		return instance;
	}

	public void deleteReport(int reportCode) {
		reports.edit().remove(String.valueOf(reportCode)).apply();
	}
}
