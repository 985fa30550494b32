package com.bratavio.platform.components.activities;

/** Reloads and redraws ScrScanSettingsMainList on the UI thread. */
final class RefreshRunnable implements Runnable {
	private final ScrScanSettingsMainList list;

	RefreshRunnable(ScrScanSettingsMainList list) {
		this.list = list;
	}

	@Override
	public void run() {
		ScrScanSettingsMainList.reloadSettings(list);
	}
}
