package com.bratavio.platform.components.activities;

/** Mobsec's alert message, on the UI thread: the dashboard is built again. */
final class OnAlertRunnable implements Runnable {
	private final Mobsec screen;

	OnAlertRunnable(Mobsec screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		if (!screen.isFinishing()) {
			screen.setupDashboard();
		}
	}
}
