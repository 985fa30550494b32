package com.bratavio.platform.components.activities;

/** The blocked SMS list's state: set when an entry changed, so the list reloads when shown. */
final class BlockedSMSTab {
	static boolean needsRefresh;

	private BlockedSMSTab() {
	}
}
