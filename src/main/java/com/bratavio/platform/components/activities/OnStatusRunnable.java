package com.bratavio.platform.components.activities;

/** Mobsec's status message, on the UI thread: the dashboard is built again. */
final class OnStatusRunnable implements Runnable {
	private final Mobsec screen;

	OnStatusRunnable(Mobsec screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		if (!screen.isFinishing()) {
			screen.setupDashboard();
		}
	}
}
