package com.bratavio.platform.security;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;

/**
 * The classic web security settings, in the "Mobsec" preferences: browsing and phishing
 * protection. Web security is on when browsing protection is enabled and the web security
 * service (8) runs.
 */
public final class SecuritySettings {
	private static final SecuritySettings INSTANCE = new SecuritySettings();
	private static final String KEY_BROWSING = "WS_BROWSING_PROTECTION";
	private static final String KEY_PHISHING = "WS_PHISHING_PROTECTION";
	private static final String KEY_CATEGORY = "WS_CATEGORY_RESTRICTION";
	private static final String KEY_RESTRICT_ACCESS = "WS_RESTRICT_ACCESS";
	private static final String KEY_CUSTOMIZED = "WS_CATEGORIES_CUSTOMIZED";

	private SecuritySettings() {
	}

	public static SecuritySettings getInstance() {
		return INSTANCE;
	}

	public boolean isBrowsingProtectionEnabled() {
		return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_BROWSING, false);
	}

	public void setBrowsingProtectionEnabled(boolean enabled) {
		PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_BROWSING, enabled);
	}

	public boolean isPhishingProtectionEnabled() {
		return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_PHISHING, false);
	}

	public void setPhishingProtectionEnabled(boolean enabled) {
		PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_PHISHING, enabled);
	}

	/** Web sites of the restricted categories are blocked (ScrWebsecuritySettings). */
	public boolean isCategoryRestrictionEnabled() {
		return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_CATEGORY, false);
	}

	public void setCategoryRestrictionEnabled(boolean enabled) {
		PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_CATEGORY, enabled);
	}

	/** The user's restricted websites are blocked (ScrWebsecuritySettings, ScrRestrictedWebsites). */
	public boolean isRestrictAccessEnabled() {
		return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_RESTRICT_ACCESS, false);
	}

	public void setRestrictAccessEnabled(boolean enabled) {
		PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_RESTRICT_ACCESS, enabled);
	}

	/** The user changed the restricted categories from the engine's defaults (ScrRestrictedSitesCatList). */
	public boolean isCustomized() {
		return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", KEY_CUSTOMIZED, false);
	}

	public void setCustomized(boolean customized) {
		PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", KEY_CUSTOMIZED, customized);
	}

	public boolean isEnabled() {
		return isBrowsingProtectionEnabled();
	}

	public boolean isActive() {
		return AppController.getInstance().isServiceRunning(8);
	}
}
