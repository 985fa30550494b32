package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's Go key on the secret code field does what the Go button does. */
class SecretCodeEditorActionListener implements TextView.OnEditorActionListener {
    private final ScrAtValidateSecretCode screen;

    SecretCodeEditorActionListener(ScrAtValidateSecretCode screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 2 is EditorInfo.IME_ACTION_GO, the action the screen sets on the field.
        if (actionId != 2) {
            return false;
        }
        screen.onClick(screen.btnGo);
        return true;
    }
}
