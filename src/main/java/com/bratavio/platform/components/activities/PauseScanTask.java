package com.bratavio.platform.components.activities;

/** Pauses the scan of ScrScanning while the user is asked whether to stop it. */
final class PauseScanTask implements Runnable {
	private final ScrScanning screen;

	PauseScanTask(ScrScanning screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.scanEngine.pauseScan();
	}
}
