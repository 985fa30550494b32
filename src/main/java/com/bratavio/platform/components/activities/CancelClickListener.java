package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.view.View;

/** ScrLastBackup's cancel button: closes the screen. */
final class CancelClickListener implements View.OnClickListener {
	private final Activity activity;

	CancelClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
