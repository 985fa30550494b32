package com.bratavio.platform.components.activities;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks ScrAtSecurityQuestions' questions and answers as they are typed: Next follows. */
final class AnswerTextWatcher2 implements TextWatcher {
    private final ScrAtSecurityQuestions screen;

    AnswerTextWatcher2(ScrAtSecurityQuestions screen) {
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
        screen.nextButton.setEnabled(ScrAtSecurityQuestions.validateAnswers(screen));
    }
}
