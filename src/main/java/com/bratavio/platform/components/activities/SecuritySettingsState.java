package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.AccessibilityHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.security.SecuritySettings;

/**
 * What the web security settings rows show: the stored switches (read again by refresh()) and
 * the rows' texts.
 */
class SecuritySettingsState {
	boolean browsingProtectionEnabled;
	boolean phishingProtectionEnabled;
	boolean categoryRestrictionEnabled;
	boolean categoryItemsEnabled;
	boolean restrictAccessEnabled;
	boolean restrictedWebsitesItemEnabled;
	boolean advancedFilteringEnabled;
	String advancedFilteringText;

	final String browsingProtectionTitle;
	final String browsingProtectionOnText;
	final String browsingProtectionOffText;
	final String phishingProtectionTitle;
	final String phishingProtectionOnText;
	final String phishingProtectionOffText;
	final String categoryRestrictionTitle;
	final String categoryRestrictionOnText;
	final String categoryRestrictionOffText;
	final String categoriesTitle;
	final String categoriesSummary;
	final String excludeWebsitesTitle;
	final String excludeWebsitesSummary;
	final String restrictAccessTitle;
	final String restrictAccessOnText;
	final String restrictAccessOffText;
	final String restrictedWebsitesTitle;
	final String restrictedWebsitesSummary;
	final String confirmDialogTitle;
	final String browsingProtectionOffMessage;
	final String phishingProtectionOffMessage;
	final String confirmButtonText;
	final String cancelButtonText;
	private final String onText;
	private final String offText;

	SecuritySettingsState(Context context) {
		onText = context.getString(R.string.lbl_settings_status_on);
		offText = context.getString(R.string.lbl_settings_status_off);
		browsingProtectionTitle = context.getString(R.string.lbl_ws_browsing_protection);
		browsingProtectionOnText = onText;
		browsingProtectionOffText = offText;
		phishingProtectionTitle = context.getString(R.string.lbl_ws_phishing_protection);
		phishingProtectionOnText = onText;
		phishingProtectionOffText = offText;
		categoryRestrictionTitle = context.getString(R.string.lbl_ws_category_restriction);
		categoryRestrictionOnText = onText;
		categoryRestrictionOffText = offText;
		categoriesTitle = context.getString(R.string.lbl_ws_categories);
		categoriesSummary = context.getString(R.string.lbl_ws_categories_desc);
		excludeWebsitesTitle = context.getString(R.string.lbl_ws_exclude_websites);
		excludeWebsitesSummary = context.getString(R.string.lbl_ws_exclude_websites_desc);
		restrictAccessTitle = context.getString(R.string.lbl_ws_restrict_access);
		restrictAccessOnText = onText;
		restrictAccessOffText = offText;
		restrictedWebsitesTitle = context.getString(R.string.title_restricted_websites);
		restrictedWebsitesSummary = context.getString(R.string.lbl_ws_restricted_websites_desc);
		confirmDialogTitle = context.getString(R.string.title_websecurity_settings);
		browsingProtectionOffMessage = context.getString(R.string.msg_ws_browsing_protection_off);
		phishingProtectionOffMessage = context.getString(R.string.msg_ws_phishing_protection_off);
		confirmButtonText = context.getString(android.R.string.ok);
		cancelButtonText = context.getString(android.R.string.cancel);
		refresh();
	}

	void refresh() {
		SecuritySettings settings = SecuritySettings.getInstance();
		browsingProtectionEnabled = settings.isBrowsingProtectionEnabled();
		phishingProtectionEnabled = settings.isPhishingProtectionEnabled();
		categoryRestrictionEnabled = settings.isCategoryRestrictionEnabled();
		categoryItemsEnabled = categoryRestrictionEnabled;
		restrictAccessEnabled = settings.isRestrictAccessEnabled();
		restrictedWebsitesItemEnabled = restrictAccessEnabled;
		advancedFilteringEnabled = AccessibilityHelper.isAccessibilityServiceEnabled();
		advancedFilteringText = advancedFilteringEnabled ? onText : offText;
	}
}
