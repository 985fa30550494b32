package com.bratavio.platform.components.activities;

/** The rows of the main settings list (ScrSettings); each row's tag. */
enum SettingsItem {
	SCAN_SETTINGS,
	SMS_INTERCEPTOR,
	CALL_BLOCKING,
	ANTI_THEFT,
	FIREWALL,
	WEB_SECURITY,
	BACKUP,
	GENERAL_SETTINGS
}
