package com.bratavio.platform.components.activities;

/** Mobsec's policy message, on the UI thread: the dashboard is built again. */
final class OnPolicyRunnable implements Runnable {
	private final Mobsec screen;

	OnPolicyRunnable(Mobsec screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		if (!screen.isFinishing()) {
			screen.setupDashboard();
		}
	}
}
