package com.bratavio.platform.components.activities;

import com.bratavio.platform.backup.BackupSchedule;

/** Shows the start of the backup screen: the stored backup, or the first-time layout without one. */
class ResetLayoutRunnable implements Runnable {
	private final ScrBackupRestore activity;

	ResetLayoutRunnable(ScrBackupRestore activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showStage(BackupSchedule.hasStoredCounts() ? BackupStage.EXISTING_BACKUP : BackupStage.BACKUP_FIRSTTIME);
	}
}
