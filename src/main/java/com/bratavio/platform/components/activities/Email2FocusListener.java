package com.bratavio.platform.components.activities;

import android.view.View;

/**
 * Empties the clipboard when the confirmation e-mail field gets the focus, so no address is pasted.
 */
class Email2FocusListener implements View.OnFocusChangeListener {
    private final ScrActivationDetailsBase screen;

    Email2FocusListener(ScrActivationDetailsBase screen) {
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && screen.clipboardManager != null) {
            screen.clipboardManager.setText("");
        }
    }
}
