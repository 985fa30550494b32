package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratavio.mdrs.BackupManager;
import com.bratavio.platform.config.BackupSchedule;

/**
 * Started when automatic backup is switched on (ScrBackup): schedules the backup job every
 * BackupSchedule days, then stops.
 */
public class BackupService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BackupSchedule.load();
		BackupManager.getInstance().reschedule(BackupSchedule.getDays());
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
