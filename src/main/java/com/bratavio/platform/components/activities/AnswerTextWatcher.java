package com.bratavio.platform.components.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the answers of ScrAtSecurityAnswers as they are typed: the submit button follows. */
final class AnswerTextWatcher implements TextWatcher {
    private final ScrAtSecurityAnswers screen;

    AnswerTextWatcher(ScrAtSecurityAnswers screen) {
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
        screen.nextButton.setEnabled(screen.validateAnswers());
    }
}
