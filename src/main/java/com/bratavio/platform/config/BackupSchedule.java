package com.bratavio.platform.config;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.DeviceUtils;

/**
 * The days between scheduled backups that ScrBackup sets, kept where DeviceUtils.getBackupSchedule
 * reads them. load() reads the stored value; getDays() gives the last one loaded or set.
 */
public final class BackupSchedule {
	private static int days = 7;

	private BackupSchedule() {
	}

	public static void load() {
		days = DeviceUtils.getBackupSchedule(AppController.getAppContext());
	}

	public static int getDays() {
		return days;
	}

	public static void setDays(int value) {
		days = value;
		AppController.getAppContext().getSharedPreferences("backup_schedule", Context.MODE_PRIVATE).edit()
				.putInt("days", value).apply();
	}
}
