package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/** Texts of the quarantine list (ScrQntMainScreen) and its menu. */
final class QuarantineLabels {
	final String title;
	final String emptyMessage;
	final String restoreLabel;
	final String removeLabel;

	QuarantineLabels(ScrQntMainScreen screen, byte unused) {
		title = screen.getString(R.string.title_qnt_main);
		emptyMessage = screen.getString(R.string.msg_no_entries);
		restoreLabel = screen.getString(R.string.menu_restore);
		removeLabel = screen.getString(R.string.menu_remove);
	}
}
