package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/**
 * The anti-theft report list's menu item (label, icon) and the reports checked for deletion:
 * their event ids and types, gathered by collectSelection.
 */
final class BlockedItemsHolder {
	private final ScrAtReportsList screen;
	final String menuLabel;
	final int menuIcon = R.drawable.threat_delete;
	int[] blockedIds = new int[0];
	int[] blockedTypes = new int[0];

	BlockedItemsHolder(ScrAtReportsList screen) {
		this.screen = screen;
		menuLabel = screen.getString(R.string.delete);
	}

	/** The checked reports, in list order. */
	void collectSelection() {
		int count = screen.countSelected();
		blockedIds = new int[count];
		blockedTypes = new int[count];
		for (int i = 0, n = 0; n < count; i++) {
			if ((Integer) screen.selectionFlags.get(i) == 1) {
				blockedIds[n] = screen.reports[i].getEventId();
				blockedTypes[n++] = screen.reports[i].getType();
			}
		}
	}
}
