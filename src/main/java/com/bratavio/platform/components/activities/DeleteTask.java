package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.platform.R;

/** Goes on to the chosen operation once the counting is done, behind the progress dialog. */
class DeleteTask extends AsyncTask<Void, Void, Void> {
	private final ScrBackupRestore activity;

	DeleteTask(ScrBackupRestore activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.lbl_please_wait));
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.dismissProgressDialog();
		activity.onDeleteConfirmed();
	}
}
