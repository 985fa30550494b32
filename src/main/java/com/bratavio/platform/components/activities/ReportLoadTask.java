package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.antitheft.BlockEvent;

/** Loads the anti-theft reports off the main thread, then shows them in the list's current mode. */
final class ReportLoadTask extends AsyncTask<Void, Void, BlockEvent[]> {
	private final ScrAtReportsList screen;

	ReportLoadTask(ScrAtReportsList screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgress();
	}

	@Override
	protected BlockEvent[] doInBackground(Void... params) {
		return ScrAtReportsList.loadReports();
	}

	@Override
	protected void onPostExecute(BlockEvent[] reports) {
		screen.reports = reports;
		screen.clearLoadingFlag();
		screen.hideProgress();
		if (screen.inSelectionMode)
			screen.showSelectableReports();
		else
			screen.showReports();
	}
}
