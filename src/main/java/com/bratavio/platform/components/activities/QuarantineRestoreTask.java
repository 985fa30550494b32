package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.quarantine.QuarantineManager;

/**
 * Restores the checked files of ScrQntRestore away from the UI thread, then shows how it went and
 * answers RESULT_OK so the quarantine list reloads.
 */
final class QuarantineRestoreTask extends AsyncTask<Void, Void, int[]> {
	private final ScrQntRestore screen;

	QuarantineRestoreTask(ScrQntRestore screen, byte unused) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgressDialog();
	}

	@Override
	protected int[] doInBackground(Void... params) {
		int done = 0;
		int total = 0;
		for (int i = 0; i < screen.checkedItems.length && !isCancelled(); i++) {
			if (screen.checkedItems[i] && screen.quarantinedFiles[i] != null) {
				total++;
				if (QuarantineManager.getInstance().restore(screen.quarantinedFiles[i])) {
					done++;
				}
			}
		}
		return new int[] {done, total};
	}

	@Override
	protected void onPostExecute(int[] counts) {
		screen.dismissProgressDialog();
		screen.setResult(ScrQntRestore.RESULT_OK);
		ScrQntRestore.showOperationResult(screen, counts[0], counts[1]);
	}
}
