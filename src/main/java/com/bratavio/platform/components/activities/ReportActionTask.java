package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.platform.antitheft.EventLog;

/**
 * Deletes the checked anti-theft reports (the confirmed delete of the selection mode) off the main
 * thread, then shows the reports that are left with the selection cleared.
 */
final class ReportActionTask extends AsyncTask<Void, Void, BlockEvent[]> {
	private final ScrAtReportsList screen;

	ReportActionTask(ScrAtReportsList screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.showProgress();
	}

	@Override
	protected BlockEvent[] doInBackground(Void... params) {
		BlockEvent[] reports = screen.reports;
		if (reports != null && screen.selectionFlags != null) {
			for (int i = 0; i < reports.length && i < screen.selectionFlags.size(); i++) {
				if ((Integer) screen.selectionFlags.get(i) == 1)
					EventLog.getInstance().remove(reports[i].getEventId());
			}
		}
		return ScrAtReportsList.loadReports();
	}

	@Override
	protected void onPostExecute(BlockEvent[] reports) {
		screen.reports = reports;
		screen.clearSelection();
		screen.clearLoadingFlag();
		screen.hideProgress();
		if (!screen.inSelectionMode)
			screen.showReports();
	}
}
