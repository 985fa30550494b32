package com.bratavio.core.licensing;

import com.bratavio.core.AppController;
import com.bratavio.core.LicenseManager;
import com.bratavio.core.ScanModel;

/** The licence state the help page asks for: activated, trial, and whether a held key can be given up. */
public final class DeviceState {
	private DeviceState() {
	}

	/** Reads the stored licence again. */
	public static void refresh() {
		LicenseManager.getInstance().load();
	}

	public static boolean isActivated() {
		return com.bratavio.core.device.DeviceState.isActivated();
	}

	public static boolean isTrial() {
		ScanModel settings = AppController.getInstance().getSettings();
		return settings != null && settings.isTrialLicense();
	}

	/** A product key is held on this device. */
	public static boolean canDeactivate() {
		ScanModel settings = AppController.getInstance().getSettings();
		return settings != null && settings.getProductKey() != null && settings.getProductKey().length() > 0;
	}
}
