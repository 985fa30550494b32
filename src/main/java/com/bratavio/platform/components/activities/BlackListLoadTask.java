package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Removes the picked rows of ScrRemoveFromBlackList off the main thread behind the wait dialog,
 * then closes the screen with RESULT_OK so the black list rebuilds.
 */
final class BlackListLoadTask extends AsyncTask<Void, Void, Void> {
	private final ScrRemoveFromBlackList screen;

	BlackListLoadTask(ScrRemoveFromBlackList screen, byte unused) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgressDialog();
	}

	@Override
	protected Void doInBackground(Void... params) {
		ScrRemoveFromBlackList.removeSelected(screen);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		screen.dismissProgressDialog();
		screen.setResult(Activity.RESULT_OK);
		screen.finish();
	}
}
