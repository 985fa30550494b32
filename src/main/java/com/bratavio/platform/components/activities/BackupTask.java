package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.platform.R;
import com.bratavio.platform.backup.BackupSchedule;

/** Counts the items on the device before an operation, then lets the screen go on (beginSync). */
class BackupTask extends AsyncTask<Void, Void, Void> {
	private final ScrBackupRestore activity;

	BackupTask(ScrBackupRestore activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.lbl_please_wait));
	}

	@Override
	protected Void doInBackground(Void... params) {
		BackupSchedule.sync();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.dismissProgressDialog();
		activity.beginSync();
	}
}
