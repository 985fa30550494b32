package com.bratavio.platform.components.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bratavio.platform.backup.BackupController;

/**
 * Hears BackupController on the screen's thread: message 1 is progress (arg1 percent, obj status),
 * message 2 the end of the operation. A finished restore has the items counted again first.
 */
class BackupHandler extends Handler {
	private final ScrBackupRestore activity;

	BackupHandler(ScrBackupRestore activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.progressBar.setProgress(msg.arg1);
			if (activity.statusText != null) {
				activity.statusText.setText((String) msg.obj);
			}
		} else if (msg.what == 2) {
			activity.resetCurrentStage();
			if (BackupController.getOperation() == 3 && BackupController.getCurrentStage() == 5) {
				activity.startRestoreTask();
			} else {
				activity.refreshStage();
			}
		}
	}
}
