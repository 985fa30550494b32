package com.bratavio.platform.components.activities;

/** The blocked-calls list's state: set when an entry changed, so the list reloads when shown. */
final class BlockedCallsTab {
	static boolean needsRefresh;

	private BlockedCallsTab() {
	}
}
