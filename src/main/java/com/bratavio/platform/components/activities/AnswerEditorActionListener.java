package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on an answer of ScrAtSecurityAnswers. */
final class AnswerEditorActionListener implements TextView.OnEditorActionListener {
    private final ScrAtSecurityAnswers screen;

    AnswerEditorActionListener(ScrAtSecurityAnswers screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE: with valid input it acts as the screen's button.
        if (actionId == 6 && screen.validateAnswers()) {
            screen.onClick(screen.nextButton);
            return true;
        }
        return false;
    }
}
