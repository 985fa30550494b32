package com.bratavio.platform.components.activities;

/** Stops the scan of ScrScanning; its polling shows the end once the engine is idle (status 10). */
final class StopScanTask implements Runnable {
	private final ScrScanning screen;

	StopScanTask(ScrScanning screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.scanEngine.stopScan();
	}
}
