package com.bratavio.platform.components.activities;

import android.view.View;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/** The on/off row of ScrBackup: its icon and texts follow automatic backup (service 7). */
final class BackupToggleHelper {
	private final ScrBackup screen;

	BackupToggleHelper(ScrBackup screen) {
		this.screen = screen;
		View row = screen.findViewById(R.id.custom_list_item_enable_disable_backup);
		screen.toggleIcon = row.findViewById(R.id.ivIcon);
		screen.headingView = row.findViewById(R.id.tvItemTop);
		screen.subHeadingView = row.findViewById(R.id.tvItemBottom);
		screen.headingView.setText(R.string.list_automatic_backup);
		refresh();
	}

	void refresh() {
		boolean enabled = AppController.getInstance().isServiceEnabled(7);
		screen.toggleIcon.setImageResource(enabled ? screen.enabledIconRes : screen.disabledIconRes);
		screen.subHeadingView.setText(enabled ? R.string.list_automatic_backup_on : R.string.list_automatic_backup_off);
	}
}
