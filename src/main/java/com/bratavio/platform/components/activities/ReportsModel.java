package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** Texts of the reports menu (ScrReports): its title and one title per report row. */
final class ReportsModel {
	final String title;
	final String blockedSmsTitle;
	final String blockedCallTitle;
	final String antiTheftTitle;
	final String scanTitle;
	final String virusProtectionTitle;
	final String webSecurityTitle;
	final String updateTitle;
	final String firewallTitle;

	ReportsModel(Context context) {
		title = context.getString(R.string.menu_reports);
		blockedSmsTitle = context.getString(R.string.title_antispam);
		blockedCallTitle = context.getString(R.string.lbl_call_blocker);
		antiTheftTitle = context.getString(R.string.lbl_antitheft);
		scanTitle = context.getString(R.string.menu_threats_report);
		virusProtectionTitle = context.getString(R.string.antivirus);
		webSecurityTitle = context.getString(R.string.lbl_web_security);
		updateTitle = context.getString(R.string.lbl_update);
		firewallTitle = context.getString(R.string.title_firewall);
	}
}
