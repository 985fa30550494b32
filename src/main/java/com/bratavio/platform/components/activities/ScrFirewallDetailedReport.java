/*
 * Shows one firewall report passed in through intent extras: onCreate builds a FirewallReport from
 * them, binds it, and fills in the timestamp, the type, the status and, for report types other
 * than 1, the app name and a per-network allowed or blocked summary read from FirewallSettings. An
 * options menu holds one item with id 1 that deletes the report by its code and leaves the screen.
 * The menu key toggles the menu through onPrepareOptionsMenu, back closes it before leaving, and
 * pausing dismisses it.
 */
package com.bratavio.platform.components.activities;

import com.bratavio.mdrs.MenuItem;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.bratavio.platform.R;

public class ScrFirewallDetailedReport extends DetailedReportBase implements com.bratavio.platform.ui.ItemSelectListener{

	private final int fixedCode= 4 ;
	private com.bratavio.platform.firewall.FirewallReport report;
	/**
	 * Set from the report in onCreate and passed to ReportManager when the report is deleted.
	 */
	int reportCode ;
	public com.bratavio.platform.firewall.FirewallSettings firewallSettings;
	private com.bratavio.platform.ui.OptionsMenu actionMenu;
	private ReportResources reportResources;

	/**
	 * Clears the items first, then either hides the menu or shows it with the single item of id 1
	 * that onActionSelected handles; it always returns true.
	 */
	private boolean toggleMenu() {
		actionMenu.clearItems();
		if (actionMenu.isShowing()) {
			actionMenu.dismiss();
		}
		else {
			actionMenu.show();
			final com.bratavio.platform.ui.MenuItem item = actionMenu.addItem(1, reportResources.menuTitle);
			item.setIcon(reportResources.menuIcon);
		}
		return true;
	}

	/**
	 * Dismisses the menu first, so the onBackPressed call after deleting leaves the screen instead
	 * of just closing the menu; ids other than 1 return false.
	 */
	@Override
	public final boolean onActionSelected(
			com.bratavio.platform.ui.MenuItem item) {
		actionMenu.dismiss();
		boolean result = false;
		switch (item.getId()) {
		case 1:
			com.bratavio.platform.firewall.ReportManager.getInstance().deleteReport(reportCode);
			onBackPressed();
			result = true;
			break;
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reportResources = new ReportResources(this);
		// The extras bundle must be present; a missing key reads as 0, 0L or null.
		Bundle bundle = getIntent().getExtras();
		int id = bundle.getInt("id");
		int eventId = bundle.getInt("event");
		long timeStamp = bundle.getLong("timestamp");
		bundle.getString("reason");
		int reportId = bundle.getInt("report_type");
		int appId = bundle.getInt("appId");
		String appname = bundle.getString("appname");
		String appVersion = bundle.getString("version");
		long virusDbVersion = bundle.getLong("virusdatabase");
		report = new com.bratavio.platform.firewall.FirewallReport(id, eventId, appVersion, virusDbVersion, timeStamp, reportId, appname, appId);
		report.setOptions(reportResources.reportOptions);

		setTitle(reportResources.title);
		setContentView(R.layout.firewall_detailed_report);
		bindReport(report);
		firewallSettings = com.bratavio.platform.firewall.FirewallSettings.getInstance();

		final TextView tvEventTimestamp = (TextView) findViewById(R.id.event_timestamp);
		tvEventTimestamp.setText(report.getTimestampText());
		tvEventTimestamp.setTextAppearance(this, reportResources.timestampStyle);

		final TextView tvReportTypeKey = (TextView) findViewById(R.id.report_type_key);
		tvReportTypeKey.setText(reportResources.typeLabel);
		tvReportTypeKey.setTextAppearance(this, reportResources.keyStyle);

		final TextView tvReportType = (TextView) findViewById(R.id.report_type_value);
		String reasonValue ="";
		String reportTypeValue = "";
		reportCode = report.getReportCode();


		// Report types 1 to 4 map to their status texts; any other type leaves reasonValue empty.
		switch (report.getReportType()) {
		case 1:
			reasonValue = com.bratavio.platform.firewall.FirewallReport.STATUS_INTERNET_ACCESS;
			break;

		case 2:
			reasonValue = com.bratavio.platform.firewall.FirewallReport.STATUS_TRAFFIC_EXCEEDED;
			break;

		case 3:
			reasonValue = com.bratavio.platform.firewall.FirewallReport.STATUS_INSTALLATION;
			break;

		case 4:
			reasonValue = com.bratavio.platform.firewall.FirewallReport.STATUS_UPDATE;
			break;

		default:
			break;
		}
		reportTypeValue = "Firewall";
		tvReportType.setText(reportTypeValue);
		tvReportType.setTextAppearance(this, reportResources.valueStyle);
		String customText ="";
		if(report.getReportType()!= 1){
			findViewById(R.id.linearForStatus).setVisibility(View.VISIBLE);
			findViewById(R.id.imgForStatus).setVisibility(View.VISIBLE);
			final TextView tvStatusKey = (TextView) findViewById(R.id.status_key);
			tvStatusKey.setText(reportResources.statusLabel);
			tvStatusKey.setTextAppearance(this, reportResources.keyStyle);
			final TextView tvStatus = (TextView) findViewById(R.id.status_value);
			tvStatus.setText(reasonValue);
			tvStatus.setTextAppearance(this, reportResources.valueStyle);

			findViewById(R.id.linearForData).setVisibility(View.VISIBLE);
			findViewById(R.id.imgForData).setVisibility(View.VISIBLE);
			final TextView tvDataKey = (TextView) findViewById(R.id.data_key);
			tvDataKey.setText("Application:");
			tvDataKey.setTextAppearance(this, reportResources.keyStyle);
			final TextView tvData = (TextView) findViewById(R.id.data_value);
			tvData.setText(report.getAppName());
			tvData.setTextAppearance(this, reportResources.valueStyle);

			findViewById(R.id.linearForAction).setVisibility(View.VISIBLE);
			
			// The app id is looked up as text in each blocked-uid string; if only the 3G string
			// contains it, the result is "Wi-Fi:Allowed, 3G:Blocked, 2G:Allowed ".
			if (!firewallSettings.getWifiBlockedUids().contains(report.getAppId()+"")) {
				customText = "Wi-Fi:Allowed, ";
			} else {
				customText = "Wi-Fi:Blocked, ";
			}
			if (!firewallSettings.getThreeGBlockedUids().contains(report.getAppId()+"")) {
				customText = customText + "3G:Allowed, ";
			} else {
				customText = customText + "3G:Blocked, ";
			}
			if (!firewallSettings.getTwoGBlockedUids().contains(report.getAppId()+"")) {
				customText = customText + "2G:Allowed ";
			} else {
				customText = customText + "2G:Blocked ";
			}
			
			final TextView tvControlKey = (TextView) findViewById(R.id.action_taken_key);
			tvControlKey.setText("Customization:");
			tvControlKey.setTextAppearance(this, reportResources.keyStyle);
			final TextView tvAction = (TextView) findViewById(R.id.action_taken_value);
			tvAction.setText(customText);
			tvAction.setTextAppearance(this, reportResources.actionStyle);

		} else {
			findViewById(R.id.linearForStatus).setVisibility(View.VISIBLE);
			findViewById(R.id.imgForStatus).setVisibility(View.VISIBLE);
			final TextView tvStatusKey = (TextView) findViewById(R.id.status_key);
			tvStatusKey.setText(reportResources.statusLabel);
			tvStatusKey.setTextAppearance(this, reportResources.keyStyle);
			final TextView tvStatus = (TextView) findViewById(R.id.status_value);
			// A type-1 report shows its internet-access status only when the event code is 8, and
			// otherwise a fixed all-allowed text.
			if (report.getEvent() == 8)
				tvStatus.setText(reasonValue);
			else
				tvStatus.setText("All Applications Internet Access Allowed");
			tvStatus.setTextAppearance(this, reportResources.valueStyle);
		}

		// Created after the layout is set, and opened right away when OptionsMenu.shouldAutoShow
		// returns true.
		actionMenu = new com.bratavio.platform.ui.OptionsMenu(this, this);
		if (com.bratavio.platform.ui.OptionsMenu.shouldAutoShow())
			toggleMenu();
	}

	@Override
	public void onBackPressed() {
		// The first back press closes an open menu; only a press with the menu closed leaves the
		// screen.
		if (actionMenu.isShowing()) {
			actionMenu.dismiss();
		}
		else {
			super.onBackPressed();
		}
		return;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// Each menu key press is passed to toggleMenu, so it opens or closes the custom menu.
		return toggleMenu();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Checked for null because actionMenu is assigned only at the end of onCreate.
		if (actionMenu != null)
			actionMenu.dismiss();
	}
}
