package com.bratavio.platform.components.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.BackupManager;
import com.bratavio.platform.config.BackupSchedule;

/**
 * The backup schedule spinner of ScrBackup: positions 0-3 are 1, 7, 15 and 30 days. The choice is
 * kept, and while automatic backup is on the backup job is scheduled again with it.
 */
final class ScheduleItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private static final int[] DAYS = { 1, 7, 15, 30 };
	private final ScrBackup screen;

	ScheduleItemSelectedListener(ScrBackup screen) {
		this.screen = screen;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position < 0 || position >= DAYS.length) {
			return;
		}
		screen.selectedIndex = position;
		BackupSchedule.setDays(DAYS[position]);
		if (AppController.getInstance().isServiceEnabled(7)) {
			BackupManager.getInstance().reschedule(DAYS[position]);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
