package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.LicenseManager;

/** Loads the stored licence off the UI thread once the agreement is accepted; the dashboard is then built again. */
final class LoadLicenseTask extends AsyncTask<Void, Void, Boolean> {
	private final Mobsec screen;

	LoadLicenseTask(Mobsec screen) {
		this.screen = screen;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return LicenseManager.getInstance().load();
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		if (!screen.isFinishing() && com.bratavio.platform.Main.initialized) {
			screen.setupDashboard();
		}
	}
}
