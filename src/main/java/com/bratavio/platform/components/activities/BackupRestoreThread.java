package com.bratavio.platform.components.activities;

/** Closes the help page once a registration or passcode step it waited on has ended (ScrHelpHome.onEvent). */
final class BackupRestoreThread extends Thread {
	private final ScrHelpHome screen;

	BackupRestoreThread(ScrHelpHome screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				screen.finish();
			}
		});
	}
}
