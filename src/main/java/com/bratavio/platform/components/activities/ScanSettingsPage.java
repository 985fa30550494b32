package com.bratavio.platform.components.activities;

/**
 * The page that ScrScanSettingsInternal shows, passed in its "ScanSettings" extra.
 */
public enum ScanSettingsPage {
	scan, scan_settigs, virus_protection_settings, advanced_settings, qurantine, none
}
