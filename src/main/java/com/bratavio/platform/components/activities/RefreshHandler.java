package com.bratavio.platform.components.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Refreshes ScrScanning on the UI thread for each poll of its timer. Once the engine is idle
 * (status 10) while the screen still shows the running scan, the scan has ended: the screen
 * turns to its finished state, and polling stops when that is "completed" (the interrupted view
 * stops it itself).
 */
final class RefreshHandler extends Handler {
	private final ScrScanning screen;

	RefreshHandler(ScrScanning screen) {
		super(Looper.getMainLooper());
		this.screen = screen;
	}

	@Override
	public void handleMessage(Message msg) {
		if (screen.scanState == ScanState.scanning && screen.scanEngine.getStatus() == 10) {
			screen.scanState = screen.getFinishedScanState();
			if (screen.scanState == ScanState.scanning_completed && screen.pollTimer != null) {
				screen.pollTimer.cancel();
				screen.pollTimer = null;
			}
		}
		screen.refreshUi();
	}
}
