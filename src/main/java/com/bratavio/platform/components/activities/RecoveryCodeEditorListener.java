package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on the recovery code: with a code typed, Done submits it. */
final class RecoveryCodeEditorListener implements TextView.OnEditorActionListener {
	private final ScrAtRecoveryCode screen;

	RecoveryCodeEditorListener(ScrAtRecoveryCode screen) {
		this.screen = screen;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// 6 is EditorInfo.IME_ACTION_DONE.
		if (actionId == 6 && screen.codeEntered) {
			screen.onClick(screen.submitButton);
			return true;
		}
		return false;
	}
}
