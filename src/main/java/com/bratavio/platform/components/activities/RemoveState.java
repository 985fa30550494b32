package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/** Texts of the remove screen (ScrQntRemove): its button, its confirmation and the result. */
final class RemoveState {
	final int title = R.string.title_qnt_main;
	final int countLabel = R.string.btn_remove;
	int confirmMessage;
	int resultMessage;
	int resultDetail;

	RemoveState(ScrQntRemove screen, byte unused) {
	}

	/** Sets the confirmation's question before it is shown. */
	static void prepareRemoval(RemoveState state) {
		state.confirmMessage = R.string.deletion_of_quarantine_file_text;
	}

	/** Every picked file deleted, or some could not be. */
	static void setCounts(RemoveState state, int count, int total) {
		state.resultMessage = R.string.remove;
		state.resultDetail = count == total ? R.string.deletion_of_quarantine_file_sub_text : R.string.lbl_av_threat_delete_failed;
	}
}
