package com.bratavio.platform.components.activities;

import com.bratavio.core.AppController;
import com.bratavio.core.LicenseManager;
import com.bratavio.platform.R;

/**
 * What ScrScanSettingsMainList shows: the texts of its five rows, whether the virus protection
 * module (10) is on, and whether a change of it is still being saved (event flag 10 is 1), which
 * draws the protection rows disabled.
 */
final class ScanSettingsState {
	private final ScrScanSettingsMainList screen;
	boolean protectionEnabled;
	boolean togglePending;
	String scanTitle, scanSummary;
	String protectionTitle, protectionSummary;
	ItemDisplayType toggleDisplayType;
	String protectionSettingsTitle, protectionSettingsSummary;
	ItemDisplayType protectionSettingsDisplayType;
	String advancedTitle, advancedSummary;
	String quarantineTitle, quarantineSummary;
	String promptTitle, promptMessage, promptPositiveLabel, promptNegativeLabel;

	ScanSettingsState(ScrScanSettingsMainList screen, byte unused) {
		this.screen = screen;
		reload();
		refreshTexts();
	}

	/** Reads the protection state and the pending flag again. */
	void reload() {
		protectionEnabled = AppController.getInstance().isServiceEnabled(10);
		syncProtection();
	}

	/** Draws the protection rows for the current state and pending flag. */
	void syncProtection() {
		togglePending = LicenseManager.getInstance().getEventFlag(10) == 1;
		toggleDisplayType = togglePending ? ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON_DISABLED
				: ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON;
		protectionSettingsDisplayType = protectionEnabled && !togglePending ? ItemDisplayType.DOUBLE_TEXT
				: ItemDisplayType.DOUBLE_TEXT_DISABLED;
	}

	void refreshTexts() {
		scanTitle = screen.getString(R.string.title_scan_settings);
		scanSummary = screen.getString(R.string.lbl_option_malware_found);
		protectionTitle = screen.getString(R.string.protection);
		protectionSummary = screen.getString(togglePending ? R.string.lbl_please_wait
				: protectionEnabled ? R.string.protection_discription
				: R.string.phone_lbl_dash_status_virus_protection_disabled);
		protectionSettingsTitle = screen.getString(R.string.title_virus_protection_settings);
		protectionSettingsSummary = screen.getString(R.string.lbl_option_malware_found);
		advancedTitle = screen.getString(R.string.title_advanced_protection_settings);
		advancedSummary = screen.getString(R.string.advance_protection_desc);
		quarantineTitle = screen.getString(R.string.lbl_qurantine);
		quarantineSummary = screen.getString(R.string.lbl_qurantine_subheading);
		promptTitle = screen.getString(R.string.remove_protection);
		promptMessage = screen.getString(R.string.remove_protection_msg);
		promptPositiveLabel = screen.getString(R.string.btn_yes);
		promptNegativeLabel = screen.getString(R.string.btn_no);
	}
}
