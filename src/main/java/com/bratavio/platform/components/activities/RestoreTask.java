package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.platform.backup.BackupSchedule;

/** After a restore, counts the items now on the device, then shows the result. */
class RestoreTask extends AsyncTask<Void, Void, Void> {
	private final ScrBackupRestore activity;

	RestoreTask(ScrBackupRestore activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		BackupSchedule.sync();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.refreshStage();
	}
}
