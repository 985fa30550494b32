package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/**
 * Texts, icons and on/off states of the main settings list (ScrSettings). A row's state is its
 * service's licence state (2 anti-theft, 3/5 SMS, 4 call blocking, 10 scan, 7 backup, 8 web
 * security, 9 firewall); refresh() reads them again. The general row has no on/off state.
 */
final class SettingsModel {
	final String screenTitle;
	final String on;
	final String off;

	final String scanTitle;
	String scanSummary;
	boolean scanEnabled;
	final int scanIconOn = R.drawable.bt_on;
	final int scanIconOff = R.drawable.bt_off;

	final String smsTitle;
	String smsSummary;
	boolean smsEnabled;
	final int smsIconOn = R.drawable.bt_on;
	final int smsIconOff = R.drawable.bt_off;

	final String callBlockTitle;
	String callBlockSummary;
	boolean callBlockEnabled;
	final int callBlockIconOn = R.drawable.bt_on;
	final int callBlockIconOff = R.drawable.bt_off;

	final String antiTheftTitle;
	String antiTheftSummary;
	boolean antiTheftEnabled;
	final int antiTheftIconOn = R.drawable.bt_on;
	final int antiTheftIconOff = R.drawable.bt_off;

	final String firewallTitle;
	String firewallSummary;
	boolean firewallEnabled;
	final int firewallIconOn = R.drawable.bt_on;
	final int firewallIconOff = R.drawable.bt_off;

	final String webSecurityTitle;
	String webSecuritySummary;
	boolean webSecurityEnabled;
	final int webSecurityIconOn = R.drawable.bt_on;
	final int webSecurityIconOff = R.drawable.bt_off;

	final String backupTitle;
	String backupSummary;
	boolean backupEnabled;
	final int backupIconOn = R.drawable.bt_on;
	final int backupIconOff = R.drawable.bt_off;

	final String generalTitle;
	final String generalSummary;
	final boolean generalEnabled = true;
	final int generalIconOn = R.drawable.ic_menu_settings;
	final int generalIconOff = R.drawable.ic_menu_settings;

	SettingsModel(Context context) {
		screenTitle = context.getString(R.string.settings);
		on = context.getString(R.string.lbl_settings_status_on);
		off = context.getString(R.string.lbl_settings_status_off);
		scanTitle = context.getString(R.string.title_scan_settings);
		smsTitle = context.getString(R.string.title_antispam);
		callBlockTitle = context.getString(R.string.lbl_call_blocker);
		antiTheftTitle = context.getString(R.string.title_antitheft_settings);
		firewallTitle = context.getString(R.string.title_firewall);
		webSecurityTitle = context.getString(R.string.title_websecurity_settings);
		backupTitle = context.getString(R.string.title_backup_settings);
		generalTitle = context.getString(R.string.title_general_settings);
		generalSummary = context.getString(R.string.list_general_settings_desc);
		refresh();
	}

	void refresh() {
		AppController controller = AppController.getInstance();
		scanEnabled = controller.isServiceEnabled(10);
		smsEnabled = controller.isServiceEnabled(5) || controller.isServiceEnabled(3);
		callBlockEnabled = controller.isServiceEnabled(4);
		antiTheftEnabled = controller.isServiceEnabled(2);
		firewallEnabled = controller.isServiceEnabled(9);
		webSecurityEnabled = controller.isServiceEnabled(8);
		backupEnabled = controller.isServiceEnabled(7);
		scanSummary = scanEnabled ? on : off;
		smsSummary = smsEnabled ? on : off;
		callBlockSummary = callBlockEnabled ? on : off;
		antiTheftSummary = antiTheftEnabled ? on : off;
		firewallSummary = firewallEnabled ? on : off;
		webSecuritySummary = webSecurityEnabled ? on : off;
		backupSummary = backupEnabled ? on : off;
	}
}
