package com.bratavio.platform.components.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the numbers of ScrAtSimChgNotification as they are typed: Save follows. */
final class NumberTextWatcher implements TextWatcher {
    private final ScrAtSimChgNotification screen;

    NumberTextWatcher(ScrAtSimChgNotification screen) {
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
        ScrAtSimChgNotification.updateSaveButtonState(screen);
    }
}
