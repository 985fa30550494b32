package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** ScrLastBackup's restore button: the restore runs on the backup screen, behind its licence check. */
final class RestoreClickListener implements View.OnClickListener {
	private final Activity activity;

	RestoreClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ScrBackupRestore.class));
		activity.finish();
	}
}
