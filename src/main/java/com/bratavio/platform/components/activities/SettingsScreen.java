package com.bratavio.platform.components.activities;

/** The page that ScrGeneralSettings shows: its own list, or one of the pages it opens. */
enum SettingsScreen {
	general_settings,
	internet_settings,
	report_settings,
	configure_password,
	change_password,
	enable_notification_toggle
}
