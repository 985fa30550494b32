package com.bratavio.platform.components.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the block-screen message of ScrAtVitalInfo2 as it is typed. */
final class MessageTextWatcher implements TextWatcher {
    private final ScrAtVitalInfo2 screen;

    MessageTextWatcher(ScrAtVitalInfo2 screen) {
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
        ScrAtVitalInfo2.validateMessage(screen);
    }
}
