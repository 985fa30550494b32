package com.bratavio.core;

/**
 * Each field is an int resource id for a settings file name, taken from StringRes2. It is not the
 * file name itself.
 */
public class SettingsFileIds
{

	public final static int mainSettingsFile=StringRes2.MAIN_SETTINGS_FILENAME ;

	public final static int callBlockerSettingsFile=StringRes2.CALL_BLOACKER_SETTINGS_FILENAME;

	public final static int whitelistSettingsFile=StringRes2.WHITELIST_SETTINGS_FILENAME;

	public final static int blacklistSettingsFile=StringRes2.BLACKLIST_SETTINGS_FILENAME;

	public final static int autofeatureSettingsFile=StringRes2.AUTOFEATURE_SETTINGS_FILENAME;

	public final static int antispamSettingsFile=StringRes2.ANTISPAM_SETTINGS_FILENAME;

	public final static int excludedWebsitesSettingsFile=StringRes2.EXCLUDED_WEBSITES_SETTINGS_FILENAME;

	public final static int restrictedWebsitesSettingsFile=StringRes2.RESTRICTED_WEBSITES_SETTINGS_FILENAME;

	public final static int websecuritySettingsFile=StringRes2.WEBSECURITY_SETTINGS_FILENAME;

	public final static int firewallSettingsFile=StringRes2.FIREWALL_SETTINGS_FILENAME;

	public final static int securityAdviserSettingsFile=StringRes2.SECURITY_ADVISER_SETTINGS_FILENAME;

	public final static int blockKeywordListSettingsFile=StringRes2.BLOCKKEYWORDLIST_SETTINGS_FILENAME;

	public final static int pushSettingsFile=StringRes2.PUSH_SETTINGS_FILENAME;

	public final static int privacyProtectionSettingsFile=StringRes2.PRIVACY_PROTECTION_SETTINGS_FILENAME;

	public final static int privateContactListSettingsFile=StringRes2.PRIVATE_CONTACT_LIST_SETTINGS_FILENAME;

	public final static int blockedSeriesSettingsFile=StringRes2.BLOCKED_SERIES_SETTINGS_FILENAME;

	public final static int smsWalletSettingsFile=StringRes2.SMS_WALLET_SETTINGS_FILENAME;
}
