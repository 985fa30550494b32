package com.bratavio.platform.components.activities;

/** Lets the scan of ScrScanning go on once the user chose not to stop it. */
final class ResumeScanTask implements Runnable {
	private final ScrScanning screen;

	ResumeScanTask(ScrScanning screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.scanEngine.resumeScan();
	}
}
