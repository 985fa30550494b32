package com.bratavio.platform.settings;

/** The rows of the SMS screens: anti-spam home (ScrAsHome) and its settings (ScrAsSettings). */
public enum SettingId {
	ENABLE_SMS_SCAN,
	ENABLE_ANTI_SPAM,
	ANTI_SPAM_SETTINGS,
	ENABLE_SMS_FROM_CONTACTS,
	ENABLE_SMS_FROM_NON_CONTACTS,
	ENABLE_SMS_FROM_NON_NUMERIC,
	BLACK_LIST_SETTINGS,
	WHITE_LIST_SETTINGS,
	ENABLE_NOTIFICATION
}
