package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.antispam.SettingsStore;
import com.bratavio.platform.R;

/** Texts and states of the SMS filter settings (ScrAsSettings). reload() reads the states again. */
final class SettingsTexts {
	private final Context context;
	final String title;
	final String smsContactsTitle;
	String smsContactsSummary;
	boolean smsContactsEnabled;
	final String nonContactsTitle;
	String nonContactsSummary;
	boolean nonContactsEnabled;
	final String nonNumericTitle;
	String nonNumericSummary;
	boolean nonNumericEnabled;
	final String blackListTitle;
	final String blackListSummary;
	final String whiteListTitle;
	final String whiteListSummary;
	final String notificationTitle;
	String notificationSummary;
	boolean notificationEnabled;

	SettingsTexts(Context context) {
		this.context = context;
		title = context.getString(R.string.list_antispam_settings);
		smsContactsTitle = context.getString(R.string.list_as_sms_from_contacts);
		nonContactsTitle = context.getString(R.string.list_as_sms_from_non_contacts);
		nonNumericTitle = context.getString(R.string.list_as_sms_from_non_numeric);
		blackListTitle = context.getString(R.string.list_cbhome_black_list);
		blackListSummary = context.getString(R.string.list_as_black_list_desc);
		whiteListTitle = context.getString(R.string.list_as_white_list);
		whiteListSummary = context.getString(R.string.list_as_white_list_desc);
		notificationTitle = context.getString(R.string.list_cbhome_notification);
		reload();
	}

	private String allowText(boolean allowed) {
		return context.getString(allowed ? R.string.list_as_allowed : R.string.list_as_blocked);
	}

	void reload() {
		SettingsStore store = SettingsStore.getInstance();
		smsContactsEnabled = store.isSmsFromContactsAllowed();
		smsContactsSummary = allowText(smsContactsEnabled);
		nonContactsEnabled = store.isSmsFromNonContactsAllowed();
		nonContactsSummary = allowText(nonContactsEnabled);
		nonNumericEnabled = store.isSmsFromNonNumericAllowed();
		nonNumericSummary = allowText(nonNumericEnabled);
		notificationEnabled = store.isNotificationEnabled();
		notificationSummary = context.getString(notificationEnabled ? R.string.list_as_notification_on : R.string.list_as_notification_off);
	}
}
