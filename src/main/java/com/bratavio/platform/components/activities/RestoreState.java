package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/** Texts of the restore screen (ScrQntRestore): its confirmation and the result of a restore. */
final class RestoreState {
	final int titleId = R.string.title_qnt_main;
	int confirmTitleId;
	final int actionTextId = R.string.restore;
	int resultTitleId;
	int resultMessageId;

	RestoreState(ScrQntRestore screen, byte unused) {
	}

	/** Sets the confirmation's question before it is shown. */
	static void prepareConfirmation(RestoreState state) {
		state.confirmTitleId = R.string.title_dlg_confirm;
	}

	/** Every picked file restored, or some failed. */
	static void setResult(RestoreState state, int done, int total) {
		state.resultTitleId = R.string.restore;
		state.resultMessageId = done == total ? R.string.lbl_threat_restored : R.string.lbl_av_threat_restore_failed;
	}
}
