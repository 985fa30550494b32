/*
 * Collects, as constants, the string resource ids that name the settings file of each feature
 * area. Callers must turn an id into the name through a Context's resources.
 */
package com.bratavio.core;

/**
 * Each field is an int resource id for a settings file name, taken from R.string. It is not the
 * file name itself.
 */
public class SettingsFileIds
{

	/**
	 * Holds an int id. Code that needs the name must resolve it with getString before opening the
	 * file.
	 */
	public final static int mainSettingsFile=R.string.MAIN_SETTINGS_FILENAME ;

	/**
	 * The resource name is used as it is declared in R.string; renaming the resource means
	 * changing this reference too.
	 */
	public final static int callBlockerSettingsFile=R.string.CALL_BLOACKER_SETTINGS_FILENAME;

	public final static int whitelistSettingsFile=R.string.WHITELIST_SETTINGS_FILENAME;

	public final static int blacklistSettingsFile=R.string.BLACKLIST_SETTINGS_FILENAME;

	public final static int autofeatureSettingsFile=R.string.AUTOFEATURE_SETTINGS_FILENAME;

	public final static int antispamSettingsFile=R.string.ANTISPAM_SETTINGS_FILENAME;

	public final static int excludedWebsitesSettingsFile=R.string.EXCLUDED_WEBSITES_SETTINGS_FILENAME;

	public final static int restrictedWebsitesSettingsFile=R.string.RESTRICTED_WEBSITES_SETTINGS_FILENAME;

	public final static int websecuritySettingsFile=R.string.WEBSECURITY_SETTINGS_FILENAME;

	public final static int firewallSettingsFile=R.string.FIREWALL_SETTINGS_FILENAME;

	public final static int securityAdviserSettingsFile=R.string.SECURITY_ADVISER_SETTINGS_FILENAME;

	public final static int blockKeywordListSettingsFile=R.string.BLOCKKEYWORDLIST_SETTINGS_FILENAME;

	public final static int pushSettingsFile=R.string.PUSH_SETTINGS_FILENAME;

	public final static int privacyProtectionSettingsFile=R.string.PRIVACY_PROTECTION_SETTINGS_FILENAME;

	public final static int privateContactListSettingsFile=R.string.PRIVATE_CONTACT_LIST_SETTINGS_FILENAME;

	public final static int blockedSeriesSettingsFile=R.string.BLOCKED_SERIES_SETTINGS_FILENAME;

	/**
	 * The ids are distinct R.string entries, so callers can tell files apart by comparing ids
	 * without resolving them.
	 */
	public final static int smsWalletSettingsFile=R.string.SMS_WALLET_SETTINGS_FILENAME;
}
