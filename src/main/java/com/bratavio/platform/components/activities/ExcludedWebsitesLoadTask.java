package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

/**
 * Run once the removal is confirmed: removes the checked websites off the UI thread behind the
 * progress dialog, then closes the screen with RESULT_OK so the caller reloads its list.
 */
final class ExcludedWebsitesLoadTask extends AsyncTask<Void, Void, Void> {
	private final ScrRemoveFromExcludedWebsites screen;

	ExcludedWebsitesLoadTask(ScrRemoveFromExcludedWebsites screen, byte unused) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgressDialog();
	}

	@Override
	protected Void doInBackground(Void... params) {
		ScrRemoveFromExcludedWebsites.removeSelected(screen);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		screen.dismissProgressDialog();
		screen.setResult(ScrRemoveFromExcludedWebsites.RESULT_OK);
		screen.finish();
	}
}
