package com.bratavio.platform.components.activities;

import android.app.Activity;

import com.bratavio.platform.R;

/** The titles, icons and dialog texts of the classic dashboard (Mobsec). */
final class DashboardResources {
	final int callBlockOnIcon = android.R.drawable.presence_online;
	final int callBlockOffIcon = android.R.drawable.presence_offline;
	final int smsBlockOnIcon = android.R.drawable.presence_online;
	final int smsBlockOffIcon = android.R.drawable.presence_offline;
	final int antitheftOnIcon = android.R.drawable.presence_online;
	final int antitheftOffIcon = android.R.drawable.presence_offline;
	final int virusProtectionOnIcon = android.R.drawable.presence_online;
	final int virusProtectionOffIcon = android.R.drawable.presence_offline;
	final int backupOnIcon = android.R.drawable.presence_online;
	final int backupOffIcon = android.R.drawable.presence_offline;
	final int webSecurityOnIcon = android.R.drawable.presence_online;
	final int webSecurityOffIcon = android.R.drawable.presence_offline;
	final String callBlockTitle;
	final String smsBlockTitle;
	final String antitheftTitle;
	final String virusProtectionTitle;
	final String backupTitle;
	final String webSecurityTitle;
	final String piratedTitle;
	final String piratedMessage;
	final String piratedButton;
	final String duplicateAppTitle;
	final String duplicateAppMessage;
	final String duplicateAppButton;

	DashboardResources(Activity activity) {
		callBlockTitle = activity.getString(R.string.lbl_call_blocker);
		smsBlockTitle = activity.getString(R.string.title_antispam);
		antitheftTitle = activity.getString(R.string.title_antitheft);
		virusProtectionTitle = activity.getString(R.string.title_virus_protection_settings);
		backupTitle = activity.getString(R.string.title_backup);
		webSecurityTitle = activity.getString(R.string.title_websecurity_settings);
		piratedTitle = activity.getString(R.string.phone_msg_dash_pirated_title);
		piratedMessage = activity.getString(R.string.phone_msg_dash_pirated_text, activity.getString(R.string.app_name));
		piratedButton = activity.getString(R.string.btn_uninstall);
		duplicateAppTitle = activity.getString(R.string.app_name);
		duplicateAppMessage = activity.getString(R.string.msg_duplicate_app);
		duplicateAppButton = activity.getString(android.R.string.ok);
	}
}
