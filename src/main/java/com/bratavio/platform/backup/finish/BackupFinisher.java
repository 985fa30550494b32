package com.bratavio.platform.backup.finish;

import com.bratavio.platform.backup.BackupSchedule;

/** Counts the SMS items again when the last count found none. */
public class BackupFinisher {

	public static void run() {
		BackupSchedule.countItems(3);
	}
}
