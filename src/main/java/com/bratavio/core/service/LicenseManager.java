package com.bratavio.core.service;

import com.bratavio.core.MobsecSettings;

/** Whether the secret code (the settings password) guards the classic dashboard's screens. */
public final class LicenseManager {
	private static final LicenseManager INSTANCE = new LicenseManager();

	private LicenseManager() {
	}

	public static LicenseManager getInstance() {
		return INSTANCE;
	}

	public boolean isSecretCodeSet() {
		return MobsecSettings.instance.hasSecurePassword();
	}

	public boolean isSecretCodeEnabled() {
		return MobsecSettings.isPasswordProtectionEnabled();
	}
}
