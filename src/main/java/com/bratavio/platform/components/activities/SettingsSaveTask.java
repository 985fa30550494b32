package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.AppController;
import com.bratavio.core.LicenseManager;

/**
 * Switches the virus protection module (10) on (true) or off (false) away from the UI thread, then
 * sends event 10 to the screens waiting for it.
 */
final class SettingsSaveTask extends AsyncTask<Boolean, Void, Void> {

	SettingsSaveTask(byte unused) {
	}

	@Override
	protected Void doInBackground(Boolean... on) {
		if (on[0]) {
			AppController.getInstance().enableProtection(10);
		} else {
			AppController.getInstance().disableProtection(10);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		LicenseManager.getInstance().notifyListeners(10, null);
	}
}
