package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.quarantine.QuarantineManager;

/**
 * Deletes the checked files of ScrQntRemove for good, away from the UI thread, then shows how it
 * went and answers RESULT_OK so the quarantine list reloads.
 */
final class RemoveEntriesTask extends AsyncTask<Void, Void, int[]> {
	private final ScrQntRemove screen;

	RemoveEntriesTask(ScrQntRemove screen, byte unused) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgress();
	}

	@Override
	protected int[] doInBackground(Void... params) {
		int done = 0;
		int total = 0;
		for (int i = 0; i < screen.checkedStates.length && !isCancelled(); i++) {
			if (screen.checkedStates[i] && screen.entries[i] != null) {
				total++;
				if (QuarantineManager.getInstance().remove(screen.entries[i])) {
					done++;
				}
			}
		}
		return new int[] {done, total};
	}

	@Override
	protected void onPostExecute(int[] counts) {
		screen.hideProgress();
		screen.setResult(ScrQntRemove.RESULT_OK);
		ScrQntRemove.onRemovalFinished(screen, counts[0], counts[1]);
	}
}
