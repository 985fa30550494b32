package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on the message of ScrAtVitalInfo2. */
final class MessageEditorActionListener implements TextView.OnEditorActionListener {
    private final ScrAtVitalInfo2 screen;

    MessageEditorActionListener(ScrAtVitalInfo2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE: with valid input it acts as the screen's button.
        if (actionId == 6 && screen.messageValid) {
            screen.onClick(screen.saveButton);
            return true;
        }
        return false;
    }
}
