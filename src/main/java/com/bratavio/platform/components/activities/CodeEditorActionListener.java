package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on a code field of ScrAtVitalInfo1. */
final class CodeEditorActionListener implements TextView.OnEditorActionListener {
    private final ScrAtVitalInfo1 screen;

    CodeEditorActionListener(ScrAtVitalInfo1 screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE: with valid input it acts as the screen's button.
        if (actionId == 6 && screen.validationResult == com.bratavio.platform.ui.CodeValidationResult.NONE) {
            screen.onClick(screen.nextButton);
            return true;
        }
        return false;
    }
}
