package com.bratavio.core;

/** Whether the licence lets a feature (service module) of the classic dashboard run. */
public final class LicenseChecker {
	private static final LicenseChecker INSTANCE = new LicenseChecker();

	private LicenseChecker() {
	}

	public static LicenseChecker getInstance() {
		return INSTANCE;
	}

	public boolean isFeatureEnabled(int feature) {
		return AppController.getInstance().isServiceEnabled(feature);
	}
}
