package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/** Texts of the remove-from-black-list screen (ScrRemoveFromBlackList) and its confirmation. */
final class BlackListState {
	final int titleId = R.string.list_cbhome_black_list;
	int confirmTitleId;
	final int actionTextId = R.string.btn_remove;

	BlackListState(ScrRemoveFromBlackList screen, byte unused) {
	}

	/** Sets the confirmation's question before it is shown. */
	static void prepareConfirmation(BlackListState state) {
		state.confirmTitleId = R.string.title_dlg_confirm;
	}
}
