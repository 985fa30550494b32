package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

/** Loads the quarantined files of ScrQntRestore away from the UI thread, with the wait dialog. */
final class QuarantineLoadTask extends AsyncTask<Void, Void, Void> {
	private final ScrQntRestore screen;

	QuarantineLoadTask(ScrQntRestore screen, byte unused) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgressDialog();
	}

	@Override
	protected Void doInBackground(Void... params) {
		ScrQntRestore.loadQuarantineItems(screen);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		screen.dismissProgressDialog();
		screen.setupBottomButtons();
		ScrQntRestore.showQuarantineList(screen);
	}
}
