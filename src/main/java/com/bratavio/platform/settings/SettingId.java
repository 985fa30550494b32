package com.bratavio.platform.settings;

/** The rows of the SMS screens: anti-spam home (ScrAsHome) and its settings (ScrAsSettings), and of the web security settings. */
public enum SettingId {
	ENABLE_SMS_SCAN,
	ENABLE_ANTI_SPAM,
	ANTI_SPAM_SETTINGS,
	ENABLE_SMS_FROM_CONTACTS,
	ENABLE_SMS_FROM_NON_CONTACTS,
	ENABLE_SMS_FROM_NON_NUMERIC,
	BLACK_LIST_SETTINGS,
	WHITE_LIST_SETTINGS,
	ENABLE_NOTIFICATION,
	// The web security settings (ScrWebsecuritySettings), with the backup rows its switch names.
	ENABLE_BROWSING_PROTECTION,
	ENABLE_PHISHING_PROTECTION,
	RESTRICT_WEBSITES_CATEGORY,
	CATEGORIES,
	EXCLUDE_WEBSITES,
	RESTRICT_ACCESS_WEBSITES,
	RESTRICTED_WEBSITES,
	ADVANCED_FILTERING,
	BACKUP_DATA,
	ENABLE_BACKUP,
	BLOCKED_SMS_LIST_ITEM
}
