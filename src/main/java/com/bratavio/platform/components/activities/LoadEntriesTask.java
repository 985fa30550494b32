package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

/** Loads the quarantined files of ScrQntRemove away from the UI thread, with the wait dialog. */
final class LoadEntriesTask extends AsyncTask<Void, Void, Void> {
	private final ScrQntRemove screen;

	LoadEntriesTask(ScrQntRemove screen, byte unused) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgress();
	}

	@Override
	protected Void doInBackground(Void... params) {
		ScrQntRemove.loadEntries(screen);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		screen.hideProgress();
		screen.setupButtons();
		ScrQntRemove.showEntries(screen);
	}
}
