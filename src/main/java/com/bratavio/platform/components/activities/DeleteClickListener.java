package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** ScrLastBackup's delete button: the delete runs on the backup screen, behind its licence check. */
final class DeleteClickListener implements View.OnClickListener {
	private final Activity activity;

	DeleteClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ScrBackupRestore.class));
		activity.finish();
	}
}
