package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/** The texts of ScrRemoveFromExcludedWebsites and of its remove confirmation. */
final class ExcludedWebsitesState {
	final int titleId;
	final int actionTextId;
	int confirmTitleId;

	ExcludedWebsitesState(ScrRemoveFromExcludedWebsites screen, byte unused) {
		titleId = R.string.lbl_ws_exclude_websites;
		actionTextId = R.string.remove;
	}

	/** The confirmation asks under the screen's title. */
	static void prepareConfirmation(ExcludedWebsitesState state) {
		state.confirmTitleId = state.titleId;
	}
}
