package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

/** Loads the quarantine list of ScrQntMainScreen away from the UI thread, with the wait dialog. */
final class LoadItemsTask extends AsyncTask<Void, Void, Boolean> {
	private final ScrQntMainScreen screen;

	LoadItemsTask(ScrQntMainScreen screen, byte unused) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgress();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return screen.loadItems();
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		screen.hideProgress();
		ScrQntMainScreen.onItemsLoaded(screen, loaded);
	}
}
