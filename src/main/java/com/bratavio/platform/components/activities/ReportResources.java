package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

import java.text.DateFormat;

/** Texts, icon, time format and text styles of the firewall's detailed report. */
class ReportResources {
	final String title;
	final String menuTitle;
	final int menuIcon = R.drawable.threat_delete;
	final DateFormat reportOptions = DateFormat.getDateTimeInstance();
	final String typeLabel = "Report type:";
	final String statusLabel = "Status:";
	final int timestampStyle = R.style.WhiteHeadingText;
	final int keyStyle = R.style.WhiteBodyTextBold;
	final int valueStyle = R.style.WhiteBodyText;
	final int actionStyle = R.style.WhiteBodyText;

	ReportResources(Context context) {
		title = context.getString(R.string.title_firewall);
		menuTitle = context.getString(R.string.lbl_delete);
	}
}
