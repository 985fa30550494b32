package com.bratavio.platform.backup.level;

import com.bratavio.platform.backup.BackupSchedule;

/** Counts again, off the screen's thread, the items of a type that had none at the last count. */
public class BackupLevelTask extends Thread {
	private final int type;

	public BackupLevelTask(int type) {
		this.type = type;
	}

	@Override
	public void run() {
		BackupSchedule.countItems(type);
	}
}
