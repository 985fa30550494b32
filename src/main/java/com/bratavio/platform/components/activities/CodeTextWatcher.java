package com.bratavio.platform.components.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the secret code and its confirmation of ScrAtVitalInfo1 as they are typed. */
final class CodeTextWatcher implements TextWatcher {
    private final ScrAtVitalInfo1 screen;

    CodeTextWatcher(ScrAtVitalInfo1 screen) {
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
        ScrAtVitalInfo1.validateCodes(screen);
    }
}
