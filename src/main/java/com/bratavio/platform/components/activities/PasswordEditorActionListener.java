package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's Go on the password of ScrGSValidateSecretCode acts as its Go button. */
final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    private final ScrGSValidateSecretCode screen;

    PasswordEditorActionListener(ScrGSValidateSecretCode screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 2 is EditorInfo.IME_ACTION_GO.
        if (actionId == 2) {
            screen.onClick(screen.goButton);
            return true;
        }
        return false;
    }
}
