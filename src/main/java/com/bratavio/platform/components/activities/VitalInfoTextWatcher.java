package com.bratavio.platform.components.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the number of ScrAtVitalInfo as it is typed: Save follows. */
final class VitalInfoTextWatcher implements TextWatcher {
    private final ScrAtVitalInfo screen;

    VitalInfoTextWatcher(ScrAtVitalInfo screen) {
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
        screen.btnNext.setEnabled(ScrAtVitalInfo.validateNumber(screen));
    }
}
