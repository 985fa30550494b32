/*
 * Shows a menu of report screens with one row per enabled feature. The row list is rebuilt in
 * onResume from DeviceState feature checks, and each row is tagged with its ReportType.
 * onItemClick reads that tag back to decide which screen to open, and the row titles come from a
 * ReportsModel made once in onCreate.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.device.DeviceState;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.scan.ui.threat.ThreatsReportActivity;
import com.bratavio.platform.ui.ListBuilder;

import java.util.ArrayList;

public class ScrReports extends SettingsListBaseClass implements
		android.widget.AdapterView.OnItemClickListener {
	private ReportsModel reportMenu;

	private void launchActivity(Class activityToLaunch) {
		// The intent is built with the application context, while startActivity is still called on
		// this screen.
		Intent intent = new Intent(Main.appContext, activityToLaunch);
		startActivity(intent);
	}

	/** By name (a screen of this package) until that report list compiles: its class then. */
	private void launchActivity(String activityToLaunch) {
		// Builds the component name from this class's package plus the given simple name, for
		// example the package followed by ".ScrWsReportsList".
		startActivity(new Intent().setClassName(Main.appContext, getClass().getPackage().getName() + "." + activityToLaunch));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		reportMenu = new ReportsModel(this);

		setTitle(reportMenu.title);
	}

	public void onItemClick(AdapterView av, View view, int position, long id) {
		// The tag is the ReportType passed to listBuilder.addItem in onResume, so the switch works
		// by type and not by row position, even though the rows vary with the enabled features.
		ReportType reportType = (ReportType) getItemTag(position);
		switch (reportType) {
		case BLOCKED_SMS_REPORTS:
			Intent intent = new Intent(Main.appContext, ServiceTabBar.class);
			// Blocked SMS and blocked call reports open the same ServiceTabBar screen and differ
			// only in the data Uri, "1" here and "0" below.
			intent.setData(Uri.parse("1"));
			startActivity(intent);
			break;
		case BLOCKED_CALL_REPORTS:
			intent = new Intent(Main.appContext, ServiceTabBar.class);
			intent.setData(Uri.parse("0"));
			startActivity(intent);
			break;
		case ANTIHTEFT_REPORTS:
			launchActivity(ScrAtReportsList.class);
			break;
		case SCAN_REPORTS:
			// Scan reports and virus protection reports both open ThreatsReportActivity.
			launchActivity(ThreatsReportActivity.class);
			break;
		case VIRUS_PROTECTION_REPORTS:
			launchActivity(ThreatsReportActivity.class);
			break;
		case WEB_SECURITY_REPORTS:
			launchActivity("ScrWsReportsList");
			break;
		case UPDATE_REPORTS:
			launchActivity("ScrUpdateReportList");
			break;
		case FIREWALL_REPORTS:
			launchActivity("ScrFirewallReportsList");
		}
	}

	protected void onResume() {
		super.onResume();
		// Building the list in onResume means a feature turned on or off elsewhere changes the
		// rows when the user returns here. The capacity is only initial, so the list grows if all
		// eight features add a row.
		ArrayList list = new ArrayList(7);
		ListBuilder listBuilder = new ListBuilder(list);

		if (DeviceState.isFeatureEnabled(3))
			listBuilder.addItem(this.reportMenu.blockedSmsTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.BLOCKED_SMS_REPORTS);

		if (DeviceState.isFeatureEnabled(4))
			listBuilder.addItem(this.reportMenu.blockedCallTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.BLOCKED_CALL_REPORTS);

		if (DeviceState.isFeatureEnabled(2))
			listBuilder.addItem(this.reportMenu.antiTheftTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.ANTIHTEFT_REPORTS);

		if (DeviceState.isFeatureEnabled(6))
			listBuilder.addItem(this.reportMenu.scanTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.SCAN_REPORTS);

		if (DeviceState.isFeatureEnabled(10))
			listBuilder.addItem(this.reportMenu.virusProtectionTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.VIRUS_PROTECTION_REPORTS);

		if (DeviceState.isFeatureEnabled(8))
			listBuilder.addItem(this.reportMenu.webSecurityTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.WEB_SECURITY_REPORTS);

		if (DeviceState.isFeatureEnabled(11))
			listBuilder.addItem(this.reportMenu.updateTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.UPDATE_REPORTS);

		if (DeviceState.isFeatureEnabled(9))
			listBuilder.addItem(this.reportMenu.firewallTitle,
					ItemDisplayType.SINGLE_TEXT_HEADING,
					ReportType.FIREWALL_REPORTS);
		// A new adapter is set on every resume, replacing the previous list.
		this.adapter = new SettingsAdapter(this, this, list);

		this.listView = ((ListView) findViewById(R.id.mainlist));
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
	}
}
