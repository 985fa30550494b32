package com.bratavio.platform.components.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the recovery code of ScrAtRecoveryCode as it is typed: Submit follows. */
final class RecoveryCodeWatcher implements TextWatcher {
	private final ScrAtRecoveryCode screen;

	RecoveryCodeWatcher(ScrAtRecoveryCode screen) {
		this.screen = screen;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		ScrAtRecoveryCode.updateSubmitState(screen);
	}
}
