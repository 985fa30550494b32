package com.bratavio.mdrs;

import android.content.Context;

/** Device-side settings of the backup: the days between scheduled backups (7 until changed). */
public final class DeviceUtils {
	private DeviceUtils() {
	}

	public static int getBackupSchedule(Context context) {
		return context.getSharedPreferences("backup_schedule", Context.MODE_PRIVATE).getInt("days", 7);
	}
}
